/*
 * Binds the user_job_search_item layout, a LinearLayout row with an icon and texts for title,
 * area, date, money and unit. inflate creates the row and hands it to bind, which resolves all six
 * children by ID and fails on the first one missing. The resulting binding holds fixed references
 * into one row, so each row view needs its own binding instance.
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

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class UserJobSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the library type MyImageView, so the view with ID grab_icon must be that type or a
   * subclass; findViewById's generic result is cast at the assignment, and any other type throws
   * ClassCastException.
   */
  @NonNull
  public final MyImageView grabIcon;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnit;

  private UserJobSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView grabIcon, @NonNull TextView txtArea, @NonNull TextView txtDate,
      @NonNull TextView txtMoney, @NonNull TextView txtTitle, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.grabIcon = grabIcon;
    this.txtArea = txtArea;
    this.txtDate = txtDate;
    this.txtMoney = txtMoney;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJobSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserJobSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching is left to addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.user_job_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJobSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked as grab_icon, txtArea, txtDate, txtMoney, txtTitle, txtUnit; e.g. if txtDate
    // and txtUnit are both missing, id still holds R.id.txtDate at the break, so only that one is
    // reported.
    missingId: {
      id = R.id.grab_icon;
      MyImageView grabIcon = rootView.findViewById(id);
      if (grabIcon == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = rootView.findViewById(id);
      if (txtUnit == null) {
        break missingId;
      }

      return new UserJobSearchItemBinding((LinearLayout) rootView, grabIcon, txtArea, txtDate,
          txtMoney, txtTitle, txtUnit);
    }
    // Reached only through a break, so id holds the ID that was not found; getResourceName makes
    // it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
