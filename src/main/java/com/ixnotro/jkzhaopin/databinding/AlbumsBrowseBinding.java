/*
 * Holds the views of the albums_browse layout: two TextViews and a HorizontalListView under a
 * LinearLayout root. Callers either inflate the layout here or pass an existing root to bind. Both
 * paths look up btn_albums_browse_send, hlvCustomList and txt_albums_browse_open in that order and
 * keep them as public final fields for direct use.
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

import com.meetme.android.horizontallistview.HorizontalListView;
import com.ixnotro.jkzhaopin.R;

public final class AlbumsBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAlbumsBrowseSend;

  @NonNull
  public final HorizontalListView hlvCustomList;

  @NonNull
  public final TextView txtAlbumsBrowseOpen;

  private AlbumsBrowseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAlbumsBrowseSend, @NonNull HorizontalListView hlvCustomList,
      @NonNull TextView txtAlbumsBrowseOpen) {
    this.rootView = rootView;
    this.btnAlbumsBrowseSend = btnAlbumsBrowseSend;
    this.hlvCustomList = hlvCustomList;
    this.txtAlbumsBrowseOpen = txtAlbumsBrowseOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View equal to the layout root, so bind casts the
    // right object. The parent, when given, only shapes layout params before addView attaches the
    // view.
    View root = inflater.inflate(R.layout.albums_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_albums_browse_send;
      TextView btnAlbumsBrowseSend = (TextView) rootView.findViewById(id);
      if (btnAlbumsBrowseSend == null) {
        break missingId;
      }

      id = R.id.hlvCustomList;
      HorizontalListView hlvCustomList = (HorizontalListView) rootView.findViewById(id);
      if (hlvCustomList == null) {
        break missingId;
      }

      id = R.id.txt_albums_browse_open;
      TextView txtAlbumsBrowseOpen = (TextView) rootView.findViewById(id);
      if (txtAlbumsBrowseOpen == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-id error.
      return new AlbumsBrowseBinding((LinearLayout) rootView, btnAlbumsBrowseSend, hlvCustomList,
          txtAlbumsBrowseOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
