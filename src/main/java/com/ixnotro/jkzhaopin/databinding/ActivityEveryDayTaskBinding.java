/*
 * Wraps R.layout.activity_every_day_task: a LinearLayout root, a header image, a top bar, a
 * SwipeRefreshLayout and four IntegrationView entries, each found under its own id. inflate
 * produces the tree and feeds it to bind, which resolves every id before constructing anything and
 * throws on the first absent one, so an instance never carries a null field. All fields are final
 * and are set once in the private constructor.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.widget.IntegrationView;

public final class ActivityEveryDayTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  /**
   * The four IntegrationView fields share one type, so two ids swapped in the layout would still
   * bind without error; only the id used in bind decides which view each field holds.
   */
  @NonNull
  public final IntegrationView layoutBrowserPost;

  @NonNull
  public final IntegrationView layoutRegisterPost;

  @NonNull
  public final IntegrationView layoutSharePost;

  @NonNull
  public final IntegrationView layoutSignIn;

  @NonNull
  public final LineTop lineTop;

  /**
   * This is the androidx SwipeRefreshLayout, not the MyRefreshLayout type used by other bindings
   * in this package.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityEveryDayTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeader, @NonNull IntegrationView layoutBrowserPost,
      @NonNull IntegrationView layoutRegisterPost, @NonNull IntegrationView layoutSharePost,
      @NonNull IntegrationView layoutSignIn, @NonNull LineTop lineTop,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.layoutBrowserPost = layoutBrowserPost;
    this.layoutRegisterPost = layoutRegisterPost;
    this.layoutSharePost = layoutSharePost;
    this.layoutSignIn = layoutSignIn;
    this.lineTop = lineTop;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEveryDayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot derive layout parameters for the root from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEveryDayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; passing
    // true would return parent instead.
    View root = inflater.inflate(R.layout.activity_every_day_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEveryDayTaskBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow this order, so with both img_header and line_top missing, the message names
      // img_header because the first break wins.
      id = R.id.img_header;
      ImageView imgHeader = (ImageView) rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layout_browser_post;
      IntegrationView layoutBrowserPost = (IntegrationView) rootView.findViewById(id);
      if (layoutBrowserPost == null) {
        break missingId;
      }

      id = R.id.layout_register_post;
      IntegrationView layoutRegisterPost = (IntegrationView) rootView.findViewById(id);
      if (layoutRegisterPost == null) {
        break missingId;
      }

      id = R.id.layout_share_post;
      IntegrationView layoutSharePost = (IntegrationView) rootView.findViewById(id);
      if (layoutSharePost == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      IntegrationView layoutSignIn = (IntegrationView) rootView.findViewById(id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = (LineTop) rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      // The id is refresh_layout here, unlike the refreshLayout id used by other bindings in this
      // package.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step; it is reached only after all seven
      // lookups return a non-null view.
      return new ActivityEveryDayTaskBinding((LinearLayout) rootView, imgHeader, layoutBrowserPost,
          layoutRegisterPost, layoutSharePost, layoutSignIn, lineTop, refreshLayout);
    }
    // Converts id back to its resource name so that the exception text identifies the view, for
    // example a name ending in ":id/layout_sign_in".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
