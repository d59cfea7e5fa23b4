/*
 * Binds the dialog_station_oper layout to a LinearLayout root, a ListView and a text view. inflate
 * creates the tree and gives the root to bind. bind finds each view by id and wraps them, or
 * throws naming the first missing one. Callers are left to give the ListView its adapter and to
 * handle taps on tvOther.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

public final class DialogStationOperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ListView, so bind requires the view under lsv_oper to be a ListView or subclass; anything
   * else fails the cast.
   */
  @NonNull
  public final ListView lsvOper;

  @NonNull
  public final TextView tvOther;

  private DialogStationOperBinding(@NonNull LinearLayout rootView, @NonNull ListView lsvOper,
      @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.lsvOper = lsvOper;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root received by bind.
    return rootView;
  }

  @NonNull
  public static DialogStationOperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the flag check, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_station_oper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationOperBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks out with id naming it; lsv_oper is searched first,
    // then tv_other.
    missingId: {
      id = R.id.lsv_oper;
      ListView lsvOper = (ListView) rootView.findViewById(id);
      if (lsvOper == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      // Only reached with both views found; the layout's root must be a LinearLayout.
      return new DialogStationOperBinding((LinearLayout) rootView, lsvOper, tvOther);
    }
    // The resource name gives a readable id in the NullPointerException text instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
