/*
 * Binds the one textSwitcher TextView of carousel_layout, whose content is inflated into a
 * caller-supplied parent that then acts as the binding's root.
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

public final class CarouselLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textSwitcher;

  private CarouselLayoutBinding(@NonNull View rootView, @NonNull TextView textSwitcher) {
    this.rootView = rootView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // since both the inflation and the lookup need a container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.carousel_layout, parent);
    // bind runs on parent rather than on a new view, so getRoot returns the caller's container. If
    // parent already holds a view with the textSwitcher ID, that view may be the one found.
    return bind(parent);
  }

  @NonNull
  public static CarouselLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textSwitcher;
      TextView textSwitcher = rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new CarouselLayoutBinding(rootView, textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
