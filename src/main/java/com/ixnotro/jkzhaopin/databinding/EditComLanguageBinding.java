/*
 * Binds the edit_com_language layout: an ImageView, a LineTop, a LineLoading and a DragListView
 * under a LinearLayout root, which also fills llContent. The inflate overloads create the tree and
 * pass it to bind. bind looks up the four children in order and throws NullPointerException naming
 * the first that is missing.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.DragListView;
import com.altato.lib.LineLoading;

/**
 * A view binding class for the layout {@code edit_com_language.xml}.
 */
public final class EditComLanguageBinding implements ViewBinding {
  /**
   * Exposed through getRoot; llContent is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCreat;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LineLoading lineLoading;

  /**
   * Set from the root itself rather than by a lookup by ID.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DragListView lvData;

  private EditComLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCreat,
      @NonNull LineTop libTop, @NonNull LineLoading lineLoading, @NonNull LinearLayout llContent,
      @NonNull DragListView lvData) {
    this.rootView = rootView;
    this.imgCreat = imgCreat;
    this.libTop = libTop;
    this.lineLoading = lineLoading;
    this.llContent = llContent;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditComLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a container, so nothing is attached and no parent layout params are
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditComLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below does it only on request.
    View root = inflater.inflate(R.layout.edit_com_language, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditComLanguageBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID so that a break reports the right view.
    int id;
    missingId: {
      id = R.id.img_creat;
      ImageView imgCreat = (ImageView) rootView.findViewById(id);
      if (imgCreat == null) {
        break missingId;
      }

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

      // The cast occurs after img_creat, lib_top and lineLoading are found but before lvData is
      // searched.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.lvData;
      DragListView lvData = (DragListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      return new EditComLanguageBinding((LinearLayout) rootView, imgCreat, libTop, lineLoading,
          llContent, lvData);
    }
    // For example, when lvData is missing, id equals R.id.lvData here and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
