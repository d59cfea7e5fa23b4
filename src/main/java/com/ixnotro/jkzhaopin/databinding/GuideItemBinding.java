/*
 * Wraps an inflated guide_item layout so that its RelativeLayout root and its two MyImageView
 * children can be reached as typed fields without repeated lookups. Both inflate overloads inflate
 * the layout detached, add it to the parent only on request, and pass the result to bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class GuideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView imageGuideBg;

  @NonNull
  public final MyImageView imageGuideP;

  private GuideItemBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView imageGuideBg,
      @NonNull MyImageView imageGuideP) {
    this.rootView = rootView;
    this.imageGuideBg = imageGuideBg;
    this.imageGuideP = imageGuideP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent, when given, supply layout parameters
    // while attaching stays under this method's control. When attachToParent is true the parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.imageGuideBg;
      MyImageView imageGuideBg = (MyImageView) rootView.findViewById(id);
      if (imageGuideBg == null) {
        break missingId;
      }

      id = R.id.imageGuideP;
      MyImageView imageGuideP = (MyImageView) rootView.findViewById(id);
      if (imageGuideP == null) {
        break missingId;
      }

      return new GuideItemBinding((RelativeLayout) rootView, imageGuideBg, imageGuideP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
