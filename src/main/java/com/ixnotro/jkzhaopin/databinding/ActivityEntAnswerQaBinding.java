/*
 * Holds typed references to the RelativeLayout root of R.layout.activity_ent_answer_qa and to six
 * of its descendants. inflate builds the tree with attachToRoot false, adds it to a parent if
 * asked, and then defers to bind. bind resolves the six ids in a fixed order and either constructs
 * the binding with all of them or throws for the first id it cannot find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyRefreshLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class ActivityEntAnswerQaBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, unlike the LinearLayout roots of the other bindings in this
   * package, so the final cast in bind depends on the layout's top element staying that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * lvData and refreshLayout are found independently by id; bind only checks that both exist
   * somewhere under the root, not whether one contains the other.
   */
  @NonNull
  public final ListView lvData;

  @NonNull
  public final MyRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAskQuestion;

  private ActivityEntAnswerQaBinding(@NonNull RelativeLayout rootView, @NonNull LineTop libTop,
      @NonNull LineLoading lineLoading, @NonNull LinearLayout llBottom, @NonNull ListView lvData,
      @NonNull MyRefreshLayout refreshLayout, @NonNull TextView tvAskQuestion) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llBottom = llBottom;
    this.lvData = lvData;
    this.refreshLayout = refreshLayout;
    this.tvAskQuestion = tvAskQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntAnswerQaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root has no layout parameters from a container until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntAnswerQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ent_answer_qa, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntAnswerQaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MyRefreshLayout refreshLayout = (MyRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This is the last required lookup; if it alone is missing, every earlier find has already
      // succeeded and the error names tv_askQuestion.
      id = R.id.tv_askQuestion;
      TextView tvAskQuestion = (TextView) rootView.findViewById(id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all six lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view error.
      return new ActivityEntAnswerQaBinding((RelativeLayout) rootView, libTop, lineLoading,
          llBottom, lvData, refreshLayout, tvAskQuestion);
    }
    // getResourceName yields a package:type/entry string, for example one ending in
    // ":id/refreshLayout" when the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
