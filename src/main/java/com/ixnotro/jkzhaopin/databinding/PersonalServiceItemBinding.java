/*
 * Gives typed access to a personal_service_item view: a LinearLayout root with nine required
 * descendants, among them the library widgets LibPersonalServiceItemDesc and
 * LibPersonalServiceItemPhoto. inflate creates the tree, bind resolves each descendant once in a
 * fixed order, and the private constructor stores them in final fields. An instance exists only
 * when every ID was found. Otherwise bind throws a NullPointerException naming the first missing
 * ID.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LibPersonalServiceItemDesc;
import com.ralvonia.widgetlibrary.widget.LibPersonalServiceItemPhoto;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class PersonalServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgRz;

  @NonNull
  public final LibPersonalServiceItemDesc libPersonalServiceItemDesc;

  @NonNull
  public final LibPersonalServiceItemPhoto libPersonalServiceItemPhoto;

  @NonNull
  public final RelativeLayout rlNameQy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvName;

  /**
   * vLine and viewFgx are plain View fields, so any view class with those IDs passes bind, and
   * callers must cast to use subclass methods.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewFgx;

  /**
   * Called only from bind, with non-null views, so each field satisfies its NonNull annotation.
   */
  private PersonalServiceItemBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgRz,
      @NonNull LibPersonalServiceItemDesc libPersonalServiceItemDesc,
      @NonNull LibPersonalServiceItemPhoto libPersonalServiceItemPhoto,
      @NonNull RelativeLayout rlNameQy, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull TextView tvName, @NonNull View vLine, @NonNull View viewFgx) {
    this.rootView = rootView;
    this.imgRz = imgRz;
    this.libPersonalServiceItemDesc = libPersonalServiceItemDesc;
    this.libPersonalServiceItemPhoto = libPersonalServiceItemPhoto;
    this.rlNameQy = rlNameQy;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvName = tvName;
    this.vLine = vLine;
    this.viewFgx = viewFgx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that container
    // without attaching it, so a list adapter can pass its parent and false.
    View root = inflater.inflate(R.layout.personal_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: img_rz, the two library widgets, rl_name_qy, tv_desc, tv_desc2,
   * tv_name, v_line, view_fgx. The first ID missing in that order is the one reported.
   */
  @NonNull
  public static PersonalServiceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.img_rz;
      MyImageView imgRz = rootView.findViewById(id);
      if (imgRz == null) {
        break missingId;
      }

      // This ID and the next are camelCase and match their field names exactly, so the layout must
      // declare them with these spellings.
      id = R.id.libPersonalServiceItemDesc;
      LibPersonalServiceItemDesc libPersonalServiceItemDesc = rootView.findViewById(id);
      if (libPersonalServiceItemDesc == null) {
        break missingId;
      }

      id = R.id.libPersonalServiceItemPhoto;
      LibPersonalServiceItemPhoto libPersonalServiceItemPhoto = rootView.findViewById(id);
      if (libPersonalServiceItemPhoto == null) {
        break missingId;
      }

      id = R.id.rl_name_qy;
      RelativeLayout rlNameQy = rootView.findViewById(id);
      if (rlNameQy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // v_line is also looked up by the basic-info binding. R holds one constant per ID name, but
      // each bind searches only its own rootView, so the two never mix.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_fgx;
      View viewFgx = rootView.findViewById(id);
      if (viewFgx == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new PersonalServiceItemBinding((LinearLayout) rootView, imgRz,
          libPersonalServiceItemDesc, libPersonalServiceItemPhoto, rlNameQy, tvDesc, tvDesc2,
          tvName, vLine, viewFgx);
    }
    // id is the ID whose lookup just failed; getResourceName turns it into package:id/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
