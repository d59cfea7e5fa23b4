/*
 * Wraps the activity_mainapp_new layout in a holder with twenty child views found by ID, so
 * callers reach each one through a final field. The inflate overloads create the tree and pass it
 * to bind. bind searches for the IDs one after another and only constructs the holder once all
 * twenty are present. The first ID missing in that fixed order is the one named in the thrown
 * exception, even if later ones are missing too.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;

public final class ActivityMainappNewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainTabEntIndex;

  @NonNull
  public final FrameLayout flMainTabMsg;

  @NonNull
  public final FrameLayout flMainTabUserIndex;

  @NonNull
  public final FrameLayout flMainTabUserMe;

  @NonNull
  public final FrameLayout flMainTabWork;

  @NonNull
  public final ImageView imgMainTabEntIndex;

  @NonNull
  public final ImageView imgMainTabMsg;

  @NonNull
  public final ImageView imgMainTabUserIndex;

  @NonNull
  public final ImageView imgMainTabUserMe;

  @NonNull
  public final ImageView imgMainTabWork;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout mainAppTabContent;

  @NonNull
  public final TipsView tipImNotReadMsg;

  @NonNull
  public final TipsView tipTabWork;

  @NonNull
  public final TipsView tipUserMe;

  @NonNull
  public final TextView tvMainTabEntIndex;

  @NonNull
  public final TextView tvMainTabMsg;

  @NonNull
  public final TextView tvMainTabUserIndex;

  @NonNull
  public final TextView tvMainTabUserMe;

  @NonNull
  public final TextView tvMainTabWork;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null; each field therefore holds a real view for the life of the holder.
   */
  private ActivityMainappNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMainTabEntIndex, @NonNull FrameLayout flMainTabMsg,
      @NonNull FrameLayout flMainTabUserIndex, @NonNull FrameLayout flMainTabUserMe,
      @NonNull FrameLayout flMainTabWork, @NonNull ImageView imgMainTabEntIndex,
      @NonNull ImageView imgMainTabMsg, @NonNull ImageView imgMainTabUserIndex,
      @NonNull ImageView imgMainTabUserMe, @NonNull ImageView imgMainTabWork,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout mainAppTabContent,
      @NonNull TipsView tipImNotReadMsg, @NonNull TipsView tipTabWork, @NonNull TipsView tipUserMe,
      @NonNull TextView tvMainTabEntIndex, @NonNull TextView tvMainTabMsg,
      @NonNull TextView tvMainTabUserIndex, @NonNull TextView tvMainTabUserMe,
      @NonNull TextView tvMainTabWork) {
    this.rootView = rootView;
    this.flMainTabEntIndex = flMainTabEntIndex;
    this.flMainTabMsg = flMainTabMsg;
    this.flMainTabUserIndex = flMainTabUserIndex;
    this.flMainTabUserMe = flMainTabUserMe;
    this.flMainTabWork = flMainTabWork;
    this.imgMainTabEntIndex = imgMainTabEntIndex;
    this.imgMainTabMsg = imgMainTabMsg;
    this.imgMainTabUserIndex = imgMainTabUserIndex;
    this.imgMainTabUserMe = imgMainTabUserMe;
    this.imgMainTabWork = imgMainTabWork;
    this.llBottom = llBottom;
    this.mainAppTabContent = mainAppTabContent;
    this.tipImNotReadMsg = tipImNotReadMsg;
    this.tipTabWork = tipTabWork;
    this.tipUserMe = tipUserMe;
    this.tvMainTabEntIndex = tvMainTabEntIndex;
    this.tvMainTabMsg = tvMainTabMsg;
    this.tvMainTabUserIndex = tvMainTabUserIndex;
    this.tvMainTabUserMe = tvMainTabUserMe;
    this.tvMainTabWork = tvMainTabWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainappNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainappNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root receive layout params suited
    // to that parent before the optional manual addView. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mainapp_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainappNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and jumps to the code that
    // reports id. That is why id is assigned before every search rather than after.
    missingId: {
      id = R.id.fl_main_tab_ent_index;
      // findViewById searches the whole subtree under rootView, checking rootView itself first, so
      // a view nested at any depth matches. If an ID appears twice, only the first one found in
      // the traversal is bound.
      FrameLayout flMainTabEntIndex = rootView.findViewById(id);
      if (flMainTabEntIndex == null) {
        break missingId;
      }

      id = R.id.fl_main_tab_msg;
      FrameLayout flMainTabMsg = rootView.findViewById(id);
      if (flMainTabMsg == null) {
        break missingId;
      }

      id = R.id.fl_main_tab_user_index;
      FrameLayout flMainTabUserIndex = rootView.findViewById(id);
      if (flMainTabUserIndex == null) {
        break missingId;
      }

      id = R.id.fl_main_tab_user_me;
      FrameLayout flMainTabUserMe = rootView.findViewById(id);
      if (flMainTabUserMe == null) {
        break missingId;
      }

      id = R.id.fl_main_tab_work;
      FrameLayout flMainTabWork = rootView.findViewById(id);
      if (flMainTabWork == null) {
        break missingId;
      }

      id = R.id.img_main_tab_ent_index;
      ImageView imgMainTabEntIndex = rootView.findViewById(id);
      if (imgMainTabEntIndex == null) {
        break missingId;
      }

      id = R.id.img_main_tab_msg;
      ImageView imgMainTabMsg = rootView.findViewById(id);
      if (imgMainTabMsg == null) {
        break missingId;
      }

      id = R.id.img_main_tab_user_index;
      ImageView imgMainTabUserIndex = rootView.findViewById(id);
      if (imgMainTabUserIndex == null) {
        break missingId;
      }

      id = R.id.img_main_tab_user_me;
      ImageView imgMainTabUserMe = rootView.findViewById(id);
      if (imgMainTabUserMe == null) {
        break missingId;
      }

      id = R.id.img_main_tab_work;
      ImageView imgMainTabWork = rootView.findViewById(id);
      if (imgMainTabWork == null) {
        break missingId;
      }

      // This LinearLayout is looked up like the others, so it must carry ll_bottom somewhere in
      // the tree. It is not assumed to be a direct child of the root.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.main_app_tab_content;
      FrameLayout mainAppTabContent = rootView.findViewById(id);
      if (mainAppTabContent == null) {
        break missingId;
      }

      id = R.id.tip_im_not_read_msg;
      TipsView tipImNotReadMsg = rootView.findViewById(id);
      if (tipImNotReadMsg == null) {
        break missingId;
      }

      id = R.id.tip_tab_work;
      TipsView tipTabWork = rootView.findViewById(id);
      if (tipTabWork == null) {
        break missingId;
      }

      id = R.id.tip_user_me;
      TipsView tipUserMe = rootView.findViewById(id);
      if (tipUserMe == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_ent_index;
      TextView tvMainTabEntIndex = rootView.findViewById(id);
      if (tvMainTabEntIndex == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_msg;
      TextView tvMainTabMsg = rootView.findViewById(id);
      if (tvMainTabMsg == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_user_index;
      TextView tvMainTabUserIndex = rootView.findViewById(id);
      if (tvMainTabUserIndex == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_user_me;
      TextView tvMainTabUserMe = rootView.findViewById(id);
      if (tvMainTabUserMe == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_work;
      TextView tvMainTabWork = rootView.findViewById(id);
      if (tvMainTabWork == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails. The arguments must stay in the same
      // order as the constructor parameters, because several share a type and a swap would still
      // compile.
      return new ActivityMainappNewBinding((LinearLayout) rootView, flMainTabEntIndex, flMainTabMsg,
          flMainTabUserIndex, flMainTabUserMe, flMainTabWork, imgMainTabEntIndex, imgMainTabMsg,
          imgMainTabUserIndex, imgMainTabUserMe, imgMainTabWork, llBottom, mainAppTabContent,
          tipImNotReadMsg, tipTabWork, tipUserMe, tvMainTabEntIndex, tvMainTabMsg,
          tvMainTabUserIndex, tvMainTabUserMe, tvMainTabWork);
    }
    // Turns the numeric id into its package:type/name form, so the message names the exact missing
    // entry, such as the ID for tv_main_tab_work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
