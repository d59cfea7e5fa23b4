/*
 * Binds the loading layout to four child views: two ImageViews, a LinearLayout and a TextView.
 * bind finds each one by ID and stores it in a public final field. Both inflate overloads run the
 * same lookups, so a layout that lacks any of the four IDs fails when the binding is created, not
 * later when a field is first used. The root must be a LinearLayout, because bind casts it to that
 * type.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSucess;

  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final ImageView processBar;

  @NonNull
  public final TextView processhint;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSucess,
      @NonNull LinearLayout lineMain, @NonNull ImageView processBar,
      @NonNull TextView processhint) {
    this.rootView = rootView;
    this.imgSucess = imgSucess;
    this.lineMain = lineMain;
    this.processBar = processBar;
    this.processhint = processhint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's own layout attributes.
    // Pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.img_sucess;
      ImageView imgSucess = rootView.findViewById(id);
      if (imgSucess == null) {
        break missingId;
      }

      id = R.id.lineMain;
      LinearLayout lineMain = rootView.findViewById(id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.processBar;
      ImageView processBar = rootView.findViewById(id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.processhint;
      TextView processhint = rootView.findViewById(id);
      if (processhint == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new LoadingBinding((LinearLayout) rootView, imgSucess, lineMain, processBar,
          processhint);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the exact
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
