/*
 * Binds service_order_item: a LinearLayout root with ten id-bearing children. Two are plain Views,
 * one is a LineServiceOrderLayout and seven are TextViews. Either inflate overload produces the
 * tree and calls bind. bind looks up the ten ids in field declaration order and aborts on the
 * first absent one with a NullPointerException that names it. Otherwise it passes all ten to the
 * private constructor, so a caller gets either a fully populated holder or an exception, never a
 * partial one.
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
import com.altato.lib.LineServiceOrderLayout;

public final class ServiceOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class that carries bottom_zhanwei satisfies the lookup.
   */
  @NonNull
  public final View bottomZhanwei;

  @NonNull
  public final LineServiceOrderLayout lineServiceOrderLayout;

  @NonNull
  public final View topZhanwei;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvStutas;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtJobSalaryMoney;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so bind is the only path to an instance, and its null checks back
   * the non-null contract on every field.
   */
  private ServiceOrderItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomZhanwei,
      @NonNull LineServiceOrderLayout lineServiceOrderLayout, @NonNull View topZhanwei,
      @NonNull TextView tvLeft, @NonNull TextView tvStutas, @NonNull TextView txtArea,
      @NonNull TextView txtDate, @NonNull TextView txtJobSalaryMoney, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomZhanwei = bottomZhanwei;
    this.lineServiceOrderLayout = lineServiceOrderLayout;
    this.topZhanwei = topZhanwei;
    this.tvLeft = tvLeft;
    this.tvStutas = tvStutas;
    this.txtArea = txtArea;
    this.txtDate = txtDate;
    this.txtJobSalaryMoney = txtJobSalaryMoney;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The view joins parent solely through the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.service_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_zhanwei;
      // No cast beyond the base View type is needed, so only absence can fail this lookup.
      View bottomZhanwei = rootView.findViewById(id);
      if (bottomZhanwei == null) {
        break missingId;
      }

      id = R.id.lineServiceOrderLayout;
      // Assigning to LineServiceOrderLayout inserts a runtime cast. A different view class under
      // this id throws ClassCastException rather than the missing-view exception.
      LineServiceOrderLayout lineServiceOrderLayout = rootView.findViewById(id);
      if (lineServiceOrderLayout == null) {
        break missingId;
      }

      id = R.id.top_zhanwei;
      View topZhanwei = rootView.findViewById(id);
      if (topZhanwei == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_stutas;
      TextView tvStutas = rootView.findViewById(id);
      if (tvStutas == null) {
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

      id = R.id.txtJobSalaryMoney;
      TextView txtJobSalaryMoney = rootView.findViewById(id);
      if (txtJobSalaryMoney == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The ids mix naming styles (txt_title versus txtTime). When tracking a failure, search the
      // layout for the resource name in the error message, not for the field name.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ServiceOrderItemBinding((LinearLayout) rootView, bottomZhanwei,
          lineServiceOrderLayout, topZhanwei, tvLeft, tvStutas, txtArea, txtDate, txtJobSalaryMoney,
          txtTime, txtTitle);
    }
    // Example: a layout lacking txtDate passes the first six checks, then breaks with id still set
    // to R.id.txtDate. The message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
