/*
 * Wraps the user_im_msg_item layout, a LinearLayout root with six required children: a
 * MyImageView, a plain ImageView, a TipsView and three TextViews. inflate builds the view tree and
 * passes it to bind, which looks up each child in field order and returns a holder with every
 * field set. If a lookup fails, bind stops there and throws with the resource name of the missing
 * id. The fields are final and set once, in the private constructor.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;

public final class UserImMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgIsHints;

  @NonNull
  public final ImageView imgPho;

  /**
   * Looked up under R.id.tips_view, so the field name and the layout id differ in form; renaming
   * the id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TipsView tipsView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private UserImMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgIsHints, @NonNull ImageView imgPho, @NonNull TipsView tipsView,
      @NonNull TextView txtContent, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIsHints = imgIsHints;
    this.imgPho = imgPho;
    this.tipsView = tipsView;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserImMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserImMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout parameters; attachToParent
    // alone decides whether addView runs.
    View root = inflater.inflate(R.layout.user_im_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserImMsgItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that it holds the failing id once control breaks out of the
    // block.
    int id;
    missingId: {
      id = R.id.imgIsHints;
      MyImageView imgIsHints = rootView.findViewById(id);
      if (imgIsHints == null) {
        break missingId;
      }

      id = R.id.imgPho;
      ImageView imgPho = rootView.findViewById(id);
      if (imgPho == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TipsView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new UserImMsgItemBinding((LinearLayout) rootView, imgIsHints, imgPho, tipsView,
          txtContent, txtTime, txtTitle);
    }
    // If tips_view were missing, id would hold R.id.tips_view and the message would end in
    // id/tips_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
