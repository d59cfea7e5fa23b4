/*
 * Gives typed access to the views of the activity_about_us layout. Inflation and binding follow
 * one path: inflate builds the view tree, then bind searches it for each required id. Bind either
 * builds an instance from the found views or throws, naming the first id it could not find. The
 * fields never change after construction, and all of them point into the tree whose root getRoot
 * returns.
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

import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTextlayout layoutAgreement;

  @NonNull
  public final LineTextlayout layoutLicense;

  @NonNull
  public final LineTextlayout layoutPolicy;

  @NonNull
  public final LineTextlayout layoutUpdate;

  @NonNull
  public final LineTextlayout layoutVersion;

  @NonNull
  public final LineTop lineTop;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LineTextlayout layoutAgreement, @NonNull LineTextlayout layoutLicense,
      @NonNull LineTextlayout layoutPolicy, @NonNull LineTextlayout layoutUpdate,
      @NonNull LineTextlayout layoutVersion, @NonNull LineTop lineTop,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutAgreement = layoutAgreement;
    this.layoutLicense = layoutLicense;
    this.layoutPolicy = layoutPolicy;
    this.layoutUpdate = layoutUpdate;
    this.layoutVersion = layoutVersion;
    this.lineTop = lineTop;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload with no parent and no attachment, so the caller adds the returned root
   * to a container itself.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root pick up layout params suited to
    // that container without attaching it here; attaching is done once, just below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, so bind also works on a tree that
   * was inflated elsewhere, as long as every id below is present and the root is a LinearLayout.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_agreement;
      LineTextlayout layoutAgreement = rootView.findViewById(id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_license;
      LineTextlayout layoutLicense = rootView.findViewById(id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.layout_policy;
      LineTextlayout layoutPolicy = rootView.findViewById(id);
      if (layoutPolicy == null) {
        break missingId;
      }

      id = R.id.layout_update;
      LineTextlayout layoutUpdate = rootView.findViewById(id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LineTextlayout layoutVersion = rootView.findViewById(id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.line_top;
      LineTop lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, layoutAgreement, layoutLicense,
          layoutPolicy, layoutUpdate, layoutVersion, lineTop, tvVersion);
    }
    // Converts the id left by the failed lookup into its full resource name for the message; for
    // example, it gives layout_policy if layout_agreement and layout_license were found and
    // layout_policy was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
