/*
 * Gives typed access to the ent_notice layout: a UserEdittext, a LineTop and two TextViews under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind finds each view in order
 * and either returns a binding with all four set or throws, naming the first one absent. The
 * fields are final, so a binding stays tied to one inflated tree, and a fresh tree needs a fresh
 * bind.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.UserEdittext;

public final class EntNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserEdittext editContent;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final TextView txtImSend;

  @NonNull
  public final TextView txtLengTip;

  private EntNoticeBinding(@NonNull LinearLayout rootView, @NonNull UserEdittext editContent,
      @NonNull LineTop libTop, @NonNull TextView txtImSend, @NonNull TextView txtLengTip) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.libTop = libTop;
    this.txtImSend = txtImSend;
    this.txtLengTip = txtLengTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ent_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // These ids mix camelCase and snake_case because R.id names follow the layout's own ids;
      // renaming an id in the layout requires the matching R.id reference here to change too.
      id = R.id.editContent;
      UserEdittext editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.txtImSend;
      TextView txtImSend = rootView.findViewById(id);
      if (txtImSend == null) {
        break missingId;
      }

      id = R.id.txtLengTip;
      TextView txtLengTip = rootView.findViewById(id);
      if (txtLengTip == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a LinearLayout; any other root
      // type throws ClassCastException after all four lookups pass.
      return new EntNoticeBinding((LinearLayout) rootView, editContent, libTop, txtImSend,
          txtLengTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
