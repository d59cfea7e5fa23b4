/*
 * Binds title_indicator_top, a LinearLayout root containing an icon image, the lineContent
 * container, a TipsView and a title text view. inflate produces the root and passes it to bind.
 * bind resolves the four children in field order and fails on the first one absent, so a returned
 * binding always has every field set.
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

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;

public final class TitleIndicatorTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final TipsView tipsView;

  @NonNull
  public final TextView txtTitle;

  private TitleIndicatorTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout lineContent, @NonNull TipsView tipsView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lineContent = lineContent;
    this.tipsView = tipsView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIndicatorTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleIndicatorTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the result as the layout's own root. attachToParent
    // true then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.title_indicator_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleIndicatorTopBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that failed. For example, if tipsView is missing after
    // imgIcon and lineContent are found, id equals R.id.tipsView and is converted to its resource
    // name below.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lineContent;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.tipsView;
      TipsView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type fails with
      // ClassCastException.
      return new TitleIndicatorTopBinding((LinearLayout) rootView, imgIcon, lineContent, tipsView,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
