/*
 * Binds the ad position layout, which is inflated straight into a caller-supplied parent rather
 * than as a standalone tree. Because of that, the binding's root is the parent itself, and bind
 * searches the parent for the carousel and the wrap layout.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.WrapLinearLayout;
import com.ixnotro.jkzhaopin.R;
import com.altato.lib.CarouselLayout;

public final class AdPositionLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind, not a view created
   * from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CarouselLayout carouselLayout;

  @NonNull
  public final WrapLinearLayout wrapViewGroup;

  private AdPositionLayoutBinding(@NonNull View rootView, @NonNull CarouselLayout carouselLayout,
      @NonNull WrapLinearLayout wrapViewGroup) {
    this.rootView = rootView;
    this.carouselLayout = carouselLayout;
    this.wrapViewGroup = wrapViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check makes a null parent fail with
    // a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated content to parent at once, which is why no
    // attach flag is offered.
    inflater.inflate(R.layout.ad_position_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AdPositionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carouselLayout;
      CarouselLayout carouselLayout = rootView.findViewById(id);
      if (carouselLayout == null) {
        break missingId;
      }

      id = R.id.wrapViewGroup;
      WrapLinearLayout wrapViewGroup = rootView.findViewById(id);
      if (wrapViewGroup == null) {
        break missingId;
      }

      return new AdPositionLayoutBinding(rootView, carouselLayout, wrapViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
