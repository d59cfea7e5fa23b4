/*
 * Binds the lv_user_wanted_job layout. Under a LinearLayout root it finds five children by ID: an
 * ImageView, a plain View and three TextViews. Either inflate overload builds the view tree and
 * then goes through bind, so a layout missing any ID fails at creation. The single-argument form
 * supplies no parent, so the root gets no LayoutParams from its XML attributes.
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

public final class LvUserWantedJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDel;

  /**
   * Stored as plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtJobposition;

  @NonNull
  public final TextView txtPayMethod;

  private LvUserWantedJobBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDel,
      @NonNull View line, @NonNull TextView txtAddress, @NonNull TextView txtJobposition,
      @NonNull TextView txtPayMethod) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.line = line;
    this.txtAddress = txtAddress;
    this.txtJobposition = txtJobposition;
    this.txtPayMethod = txtPayMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvUserWantedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvUserWantedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only shapes the root's LayoutParams,
    // and adding the view to it is a separate step.
    View root = inflater.inflate(R.layout.lv_user_wanted_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvUserWantedJobBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is imgDel, line, txtAddress, txtJobposition, txtPayMethod. The exception
    // names whichever of these comes first among the missing ones.
    missingId: {
      id = R.id.imgDel;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtJobposition;
      TextView txtJobposition = rootView.findViewById(id);
      if (txtJobposition == null) {
        break missingId;
      }

      id = R.id.txtPayMethod;
      TextView txtPayMethod = rootView.findViewById(id);
      if (txtPayMethod == null) {
        break missingId;
      }

      // Built only once all five views are non-null. The root cast requires a LinearLayout at the
      // top of the layout.
      return new LvUserWantedJobBinding((LinearLayout) rootView, imgDel, line, txtAddress,
          txtJobposition, txtPayMethod);
    }
    // id still holds the value from the failed check, so its resource name identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
