/*
 * Gives typed, final access to the views of the user_job_search_title layout, so callers need no
 * lookups of their own. inflate builds the view tree from that layout and passes its root to bind.
 * bind resolves sixteen child ids against that root in a fixed order, and only when every one is
 * found does it hand them, with the root, to the private constructor. If any id is absent, bind
 * throws a NullPointerException naming the first missing one, and no partly filled binding is
 * returned. getRoot returns the root that bind received.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.FlowLayout;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class UserJobSearchTitleBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; it stays private and is
   * reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout flData;

  @NonNull
  public final FlowLayout flowHistory;

  @NonNull
  public final FlowLayout flowHotContent;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgLeftByLineTop;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout lineClassNm;

  @NonNull
  public final LinearLayout lineHistoryNm;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llErrorContainer;

  @NonNull
  public final ListView lvUserJobFragment;

  @NonNull
  public final MyRefreshLayout refreshUserJobFragment;

  @NonNull
  public final ScrollView scvCtg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; each
   * field therefore refers to a view that existed under the root when bind ran.
   */
  private UserJobSearchTitleBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull FrameLayout flData, @NonNull FlowLayout flowHistory,
      @NonNull FlowLayout flowHotContent, @NonNull ImageView imgClear,
      @NonNull ImageView imgLeftByLineTop, @NonNull ImageView ivDelete,
      @NonNull LinearLayout lineClassNm, @NonNull LinearLayout lineHistoryNm,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llErrorContainer,
      @NonNull ListView lvUserJobFragment, @NonNull MyRefreshLayout refreshUserJobFragment,
      @NonNull ScrollView scvCtg, @NonNull TextView tvCancel, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.flData = flData;
    this.flowHistory = flowHistory;
    this.flowHotContent = flowHotContent;
    this.imgClear = imgClear;
    this.imgLeftByLineTop = imgLeftByLineTop;
    this.ivDelete = ivDelete;
    this.lineClassNm = lineClassNm;
    this.lineHistoryNm = lineHistoryNm;
    this.lineLoading = lineLoading;
    this.llErrorContainer = llErrorContainer;
    this.lvUserJobFragment = lvUserJobFragment;
    this.refreshUserJobFragment = refreshUserJobFragment;
    this.scvCtg = scvCtg;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
  }

  /**
   * Returns the view bind was given; for a binding made by inflate, this is the newly inflated
   * root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are dropped and the root is left unattached.
   */
  @NonNull
  public static UserJobSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root. Attaching is done
    // by hand below because passing true would make inflate return the parent instead of the
    // layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.user_job_search_title, parent, false);
    // Attaching needs a non-null parent; with a null parent and true here, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobSearchTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block knows which one to report. Lookups follow field-name order, so if
    // tv_cancel and tv_error were both absent, only tv_cancel would be named.
    missingId: {
      id = R.id.editSearch;
      // findViewById checks the root and then its descendants and returns the first match, so with
      // a duplicated id the first one in that traversal is bound. A match of another class fails
      // the assignment with ClassCastException instead of reaching the null check.
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.fl_data;
      FrameLayout flData = rootView.findViewById(id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.flow_history;
      FlowLayout flowHistory = rootView.findViewById(id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.flow_hot_content;
      FlowLayout flowHotContent = rootView.findViewById(id);
      if (flowHotContent == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgLeftByLineTop;
      ImageView imgLeftByLineTop = rootView.findViewById(id);
      if (imgLeftByLineTop == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lineClassNm;
      LinearLayout lineClassNm = rootView.findViewById(id);
      if (lineClassNm == null) {
        break missingId;
      }

      id = R.id.lineHistoryNm;
      LinearLayout lineHistoryNm = rootView.findViewById(id);
      if (lineHistoryNm == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_error_container;
      LinearLayout llErrorContainer = rootView.findViewById(id);
      if (llErrorContainer == null) {
        break missingId;
      }

      id = R.id.lvUserJobFragment;
      ListView lvUserJobFragment = rootView.findViewById(id);
      if (lvUserJobFragment == null) {
        break missingId;
      }

      id = R.id.refreshUserJobFragment;
      MyRefreshLayout refreshUserJobFragment = rootView.findViewById(id);
      if (refreshUserJobFragment == null) {
        break missingId;
      }

      id = R.id.scv_ctg;
      ScrollView scvCtg = rootView.findViewById(id);
      if (scvCtg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root class throws ClassCastException
      // here, even after every child lookup succeeded.
      return new UserJobSearchTitleBinding((LinearLayout) rootView, editSearch, flData, flowHistory,
          flowHotContent, imgClear, imgLeftByLineTop, ivDelete, lineClassNm, lineHistoryNm,
          lineLoading, llErrorContainer, lvUserJobFragment, refreshUserJobFragment, scvCtg,
          tvCancel, tvError);
    }
    // Turns the numeric id into its full name in the form package:id/name; for example, the name
    // ends in id/scv_ctg when the ScrollView is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
