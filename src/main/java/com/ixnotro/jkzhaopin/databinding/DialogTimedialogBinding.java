/*
 * Binds the time-picker dialog layout to typed fields so callers avoid repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required
 * child by ID, fails fast if one is absent, and otherwise passes all of them to the private
 * constructor. Every field is final, so a binding always reflects the tree it was built from.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gghl.view.wheelview.WheelView;
import com.ixnotro.jkzhaopin.R;

/**
 * A view binding class for the layout {@code dialog_timedialog.xml}.
 */
public final class DialogTimedialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and timePicker1 refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView endhour;

  @NonNull
  public final WheelView endminute;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  /**
   * Not looked up by ID: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout timePicker1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private DialogTimedialogBinding(@NonNull LinearLayout rootView, @NonNull WheelView endhour,
      @NonNull WheelView endminute, @NonNull WheelView hour, @NonNull WheelView minute,
      @NonNull LinearLayout timePicker1, @NonNull TextView tvCancel, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.endhour = endhour;
    this.endminute = endminute;
    this.hour = hour;
    this.minute = minute;
    this.timePicker1 = timePicker1;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimedialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater creates no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the tree
    // detached so attachment is decided below.
    View root = inflater.inflate(R.layout.dialog_timedialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimedialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that could
    // not be found.
    int id;
    missingId: {
      // Lookups run in field order, findViewById searches the root and its descendants, and the
      // first null leaves the block.
      id = R.id.endhour;
      WheelView endhour = (WheelView) rootView.findViewById(id);
      if (endhour == null) {
        break missingId;
      }

      id = R.id.endminute;
      WheelView endminute = (WheelView) rootView.findViewById(id);
      if (endminute == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = (WheelView) rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      // The root is cast here, before the text views are searched, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      LinearLayout timePicker1 = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTimedialogBinding((LinearLayout) rootView, endhour, endminute, hour, minute,
          timePicker1, tvCancel, tvFinish, tvTitle);
    }
    // Turns the numeric ID into its resource name; for example, a missing tv_title yields a name
    // ending in id/tv_title, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
