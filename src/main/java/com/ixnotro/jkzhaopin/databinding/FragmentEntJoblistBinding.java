/*
 * Binds the fragment_ent_joblist layout: a LinearLayout root with a LineLoading (lineLoading) and
 * a ListView (lvData). Both inflate overloads inflate the tree and delegate to bind, which needs
 * both children present before it builds the holder with its final fields.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.LineLoading;

public final class FragmentEntJoblistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineLoading lineLoading;

  @NonNull
  public final ListView lvData;

  private FragmentEntJoblistBinding(@NonNull LinearLayout rootView,
      @NonNull LineLoading lineLoading, @NonNull ListView lvData) {
    this.rootView = rootView;
    this.lineLoading = lineLoading;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntJoblistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ent_joblist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntJoblistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lineLoading is looked up before lvData, so with both missing the message names
      // lineLoading; the list's id here is R.id.lvData, a different constant from R.id.lv_data.
      id = R.id.lineLoading;
      LineLoading lineLoading = (LineLoading) rootView.findViewById(id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      return new FragmentEntJoblistBinding((LinearLayout) rootView, lineLoading, lvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
