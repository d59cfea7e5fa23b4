/*
 * Holds typed references to three LinearLayouts, three text views and three plain Views of the
 * lib_employer_info_top layout, under a LinearLayout root. A caller gets an instance from inflate,
 * which builds the tree from that layout and passes it to bind, or calls bind on a tree it already
 * holds. bind checks nine ids one after another and constructs the binding only when all are
 * found, so every public field is non-null.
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

import com.ixnotro.jkzhaopin.R;

public final class LibEmployerInfoTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCase;

  @NonNull
  public final LinearLayout llEntJob;

  @NonNull
  public final LinearLayout llHomepage;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvEntJob;

  @NonNull
  public final TextView tvHomepage;

  /**
   * Typed as plain View, so callers get no subtype-specific methods from this field or the two
   * below without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private LibEmployerInfoTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCase,
      @NonNull LinearLayout llEntJob, @NonNull LinearLayout llHomepage, @NonNull TextView tvCase,
      @NonNull TextView tvEntJob, @NonNull TextView tvHomepage, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.llCase = llCase;
    this.llEntJob = llEntJob;
    this.llHomepage = llHomepage;
    this.tvCase = tvCase;
    this.tvEntJob = tvEntJob;
    this.tvHomepage = tvHomepage;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibEmployerInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree gets no container layout params and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibEmployerInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.lib_employer_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibEmployerInfoTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_case;
      LinearLayout llCase = rootView.findViewById(id);
      if (llCase == null) {
        break missingId;
      }

      id = R.id.ll_entJob;
      LinearLayout llEntJob = rootView.findViewById(id);
      if (llEntJob == null) {
        break missingId;
      }

      id = R.id.ll_homepage;
      LinearLayout llHomepage = rootView.findViewById(id);
      if (llHomepage == null) {
        break missingId;
      }

      id = R.id.tv_case;
      TextView tvCase = rootView.findViewById(id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_entJob;
      TextView tvEntJob = rootView.findViewById(id);
      if (tvEntJob == null) {
        break missingId;
      }

      id = R.id.tv_homepage;
      TextView tvHomepage = rootView.findViewById(id);
      if (tvHomepage == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LibEmployerInfoTopBinding((LinearLayout) rootView, llCase, llEntJob, llHomepage,
          tvCase, tvEntJob, tvHomepage, view1, view2, view3);
    }
    // If, for example, the first seven views are present but view2 is not, the eighth lookup
    // breaks out and the message names view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
