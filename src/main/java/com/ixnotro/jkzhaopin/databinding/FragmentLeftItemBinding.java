/*
 * Binds the fragment_left_item layout, which is inflated straight into a caller's container, so
 * the binding's root is that container rather than a view of its own. inflate adds the layout's
 * content to parent and then binds parent, reading the ImageView mainLeft_icon and the TextView
 * mainLeft_txtcontent from it.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class FragmentLeftItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mainLeftIcon;

  @NonNull
  public final TextView mainLeftTxtcontent;

  private FragmentLeftItemBinding(@NonNull View rootView, @NonNull ImageView mainLeftIcon,
      @NonNull TextView mainLeftTxtcontent) {
    this.rootView = rootView;
    this.mainLeftIcon = mainLeftIcon;
    this.mainLeftTxtcontent = mainLeftTxtcontent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is bound through parent itself, so a null parent is rejected up front with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the content to parent; the returned
    // view is not needed because bind searches parent.
    inflater.inflate(R.layout.fragment_left_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentLeftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainLeft_icon;
      ImageView mainLeftIcon = (ImageView) rootView.findViewById(id);
      if (mainLeftIcon == null) {
        break missingId;
      }

      id = R.id.mainLeft_txtcontent;
      TextView mainLeftTxtcontent = (TextView) rootView.findViewById(id);
      if (mainLeftTxtcontent == null) {
        break missingId;
      }

      return new FragmentLeftItemBinding(rootView, mainLeftIcon, mainLeftTxtcontent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
