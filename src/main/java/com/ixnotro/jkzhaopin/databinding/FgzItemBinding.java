/*
 * Binds the fgz_item layout: eight child views, six TextViews, one LinearLayout and one plain
 * View, under a LinearLayout root, each kept in a public final field. inflate and the parent-aware
 * overload both end in bind, which looks the children up in field order and returns a binding only
 * when every one was found. Otherwise it throws a NullPointerException naming the first absent id.
 * Views are resolved once, so later reads go through the fields with no further lookups.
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

import com.ixnotro.jkzhaopin.R;

public final class FgzItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineBoom;

  @NonNull
  public final LinearLayout lineZhanWei;

  @NonNull
  public final TextView textComplaint;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtEntcomplaint;

  @NonNull
  public final TextView txtJobName;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView yuandian;

  private FgzItemBinding(@NonNull LinearLayout rootView, @NonNull View lineBoom,
      @NonNull LinearLayout lineZhanWei, @NonNull TextView textComplaint,
      @NonNull TextView txtDay, @NonNull TextView txtEntcomplaint, @NonNull TextView txtJobName,
      @NonNull TextView txtMonth, @NonNull TextView yuandian) {
    this.rootView = rootView;
    this.lineBoom = lineBoom;
    this.lineZhanWei = lineZhanWei;
    this.textComplaint = textComplaint;
    this.txtDay = txtDay;
    this.txtEntcomplaint = txtEntcomplaint;
    this.txtJobName = txtJobName;
    this.txtMonth = txtMonth;
    this.yuandian = yuandian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgzItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root into
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgzItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded: with true, LayoutInflater would return the parent instead
    // of the item root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fgz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgzItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each failed check breaks with id still set: if only txt_month is missing, the five earlier
    // lookups succeed, id equals R.id.txt_month, and yuandian is never looked up.
    missingId: {
      id = R.id.line_boom;
      View lineBoom = rootView.findViewById(id);
      if (lineBoom == null) {
        break missingId;
      }

      id = R.id.lineZhanWei;
      LinearLayout lineZhanWei = rootView.findViewById(id);
      if (lineZhanWei == null) {
        break missingId;
      }

      id = R.id.text_complaint;
      TextView textComplaint = rootView.findViewById(id);
      if (textComplaint == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = rootView.findViewById(id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtEntcomplaint;
      TextView txtEntcomplaint = rootView.findViewById(id);
      if (txtEntcomplaint == null) {
        break missingId;
      }

      id = R.id.txtJobName;
      TextView txtJobName = rootView.findViewById(id);
      if (txtJobName == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.yuandian;
      TextView yuandian = rootView.findViewById(id);
      if (yuandian == null) {
        break missingId;
      }

      return new FgzItemBinding((LinearLayout) rootView, lineBoom, lineZhanWei, textComplaint,
          txtDay, txtEntcomplaint, txtJobName, txtMonth, yuandian);
    }
    // The resource name is fetched only on failure, so a successful bind makes no Resources calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
