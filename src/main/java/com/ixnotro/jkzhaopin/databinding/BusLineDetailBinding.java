/*
 * Holds the LineTop with id lib_top and the ListView with id lvData of the bus_line_detail layout,
 * whose root is a LinearLayout. bind performs both lookups in that order and builds the binding
 * only if neither is null. The inflate overloads create the tree and delegate to bind.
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

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class BusLineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final ListView lvData;

  private BusLineDetailBinding(@NonNull LinearLayout rootView, @NonNull LineTop libTop,
      @NonNull ListView lvData) {
    this.rootView = rootView;
    this.libTop = libTop;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the LinearLayout that bind casts,
    // while parent still provides layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.bus_line_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusLineDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      return new BusLineDetailBinding((LinearLayout) rootView, libTop, lvData);
    }
    // The name from getResourceName, of the form package:id/entry, is appended to the fixed
    // prefix, so when the list is missing the message ends in id/lvData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
