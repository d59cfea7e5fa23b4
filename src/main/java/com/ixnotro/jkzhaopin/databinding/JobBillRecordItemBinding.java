/*
 * Binds the job_bill_record_item layout, whose LinearLayout root must contain a ListItemlayout1
 * view with ID listItemlayout1. The inflate methods create the layout and hand it to bind, which
 * finds that view and either wraps it with the root or throws, naming the missing ID.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.ListItemlayout1;

public final class JobBillRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemlayout1 listItemlayout1;

  private JobBillRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemlayout1 listItemlayout1) {
    this.rootView = rootView;
    this.listItemlayout1 = listItemlayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBillRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBillRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens on the next lines, so the returned
    // root is the item's own view and not parent.
    View root = inflater.inflate(R.layout.job_bill_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBillRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before the search so that the throw below can name it when the view is
    // absent.
    missingId: {
      id = R.id.listItemlayout1;
      ListItemlayout1 listItemlayout1 = rootView.findViewById(id);
      if (listItemlayout1 == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout fails with ClassCastException.
      return new JobBillRecordItemBinding((LinearLayout) rootView, listItemlayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
