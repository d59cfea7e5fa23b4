/*
 * Binds the two TextViews of job_detail_item, txtcontent and txtleft, after inflating the layout
 * straight into a required parent, which then serves as the root. bind accepts any view that
 * contains both IDs, and throws naming the first one absent.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;

import java.util.Objects;

public final class JobDetailItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtcontent;

  @NonNull
  public final TextView txtleft;

  private JobDetailItemBinding(@NonNull View rootView, @NonNull TextView txtcontent,
      @NonNull TextView txtleft) {
    this.rootView = rootView;
    this.txtcontent = txtcontent;
    this.txtleft = txtleft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.job_detail_item, parent);
    // bind searches from parent, so if parent already holds views with these IDs, for example from
    // an earlier call to inflate, findViewById may return those instead of the ones just added.
    return bind(parent);
  }

  @NonNull
  public static JobDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txtcontent;
      TextView txtcontent = rootView.findViewById(id);
      if (txtcontent == null) {
        break missingId;
      }

      id = R.id.txtleft;
      TextView txtleft = rootView.findViewById(id);
      if (txtleft == null) {
        break missingId;
      }

      return new JobDetailItemBinding(rootView, txtcontent, txtleft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
