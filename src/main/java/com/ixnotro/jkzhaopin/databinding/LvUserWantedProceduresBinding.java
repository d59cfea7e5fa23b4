/*
 * Binds lv_user_wanted_procedures: a LinearLayout root holding nine bound children, namely four
 * LinearLayouts, a FrameLayout and four TextViews. findViewById searches the whole subtree under
 * the root, so how deeply a child is nested does not matter. Each ID must still resolve to a view
 * of the declared type. The binding is created only after all nine lookups succeed. Otherwise bind
 * throws a NullPointerException naming the first missing ID, and no partial binding is returned.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class LvUserWantedProceduresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final LinearLayout lineTxtCont;

  /**
   * Held as a FrameLayout. The lookup assigns to this type, so a view of another type under this
   * ID throws a ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtSendTime;

  @NonNull
  public final TextView txtTitle;

  private LvUserWantedProceduresBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineContent, @NonNull LinearLayout lineMain,
      @NonNull LinearLayout lineTop, @NonNull LinearLayout lineTxtCont,
      @NonNull FrameLayout rlContent, @NonNull TextView txtDesc, @NonNull TextView txtIndex,
      @NonNull TextView txtSendTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lineContent = lineContent;
    this.lineMain = lineMain;
    this.lineTop = lineTop;
    this.lineTxtCont = lineTxtCont;
    this.rlContent = rlContent;
    this.txtDesc = txtDesc;
    this.txtIndex = txtIndex;
    this.txtSendTime = txtSendTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvUserWantedProceduresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvUserWantedProceduresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView below does so,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.lv_user_wanted_procedures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvUserWantedProceduresBinding bind(@NonNull View rootView) {
    int id;
    // Nine checks run in field declaration order. For example, if txtIndex and txtTitle are both
    // absent, the break at txtIndex leaves id set to R.id.txtIndex, and only that name reaches the
    // message.
    missingId: {
      id = R.id.lineContent;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.lineMain;
      LinearLayout lineMain = rootView.findViewById(id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.lineTop;
      LinearLayout lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lineTxtCont;
      LinearLayout lineTxtCont = rootView.findViewById(id);
      if (lineTxtCont == null) {
        break missingId;
      }

      id = R.id.rlContent;
      FrameLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtIndex;
      TextView txtIndex = rootView.findViewById(id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txtSendTime;
      TextView txtSendTime = rootView.findViewById(id);
      if (txtSendTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null. The root cast needs the layout's top
      // element to be a LinearLayout.
      return new LvUserWantedProceduresBinding((LinearLayout) rootView, lineContent, lineMain,
          lineTop, lineTxtCont, rlContent, txtDesc, txtIndex, txtSendTime, txtTitle);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
