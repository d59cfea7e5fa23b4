/*
 * Gives typed access to view_001 through view_004, four plain views of the chat_bottom_sel_line
 * layout under a LinearLayout root. Instances come only from bind, reached directly or through
 * either inflate overload. bind returns an instance only when all four views are found.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class ChatBottomSelLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View view001;

  @NonNull
  public final View view002;

  @NonNull
  public final View view003;

  @NonNull
  public final View view004;

  private ChatBottomSelLineBinding(@NonNull LinearLayout rootView, @NonNull View view001,
      @NonNull View view002, @NonNull View view003, @NonNull View view004) {
    this.rootView = rootView;
    this.view001 = view001;
    this.view002 = view002;
    this.view003 = view003;
    this.view004 = view004;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomSelLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomSelLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated view even when a parent is given.
    // addView then attaches it on request, and throws NullPointerException if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.chat_bottom_sel_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomSelLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id at the failing lookup. If view_001 and view_002 are found but view_003
    // is missing, the message cites view_003.
    missingId: {
      id = R.id.view_001;
      View view001 = rootView.findViewById(id);
      if (view001 == null) {
        break missingId;
      }

      id = R.id.view_002;
      View view002 = rootView.findViewById(id);
      if (view002 == null) {
        break missingId;
      }

      id = R.id.view_003;
      View view003 = rootView.findViewById(id);
      if (view003 == null) {
        break missingId;
      }

      id = R.id.view_004;
      View view004 = rootView.findViewById(id);
      if (view004 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChatBottomSelLineBinding((LinearLayout) rootView, view001, view002, view003,
          view004);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
