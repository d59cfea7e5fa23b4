/*
 * Holds typed references to the twelve child views of the custom_facerelativelayout layout, whose
 * root is a LinearLayout, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.custom_facerelativelayout and pass it to bind. bind
 * resolves every child by id and creates the instance through the private constructor. bind also
 * accepts a tree inflated elsewhere, as long as its root is a LinearLayout and all twelve ids
 * exist under it. After construction the instance only stores these references and holds no other
 * state.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.AlbumsBrowse;
import com.altato.lib.ChatBottomButton;
import com.altato.lib.CrmCustomerLayout;
import com.altato.lib.FaceRelativeLayout;
import com.altato.lib.HackyViewPager;
import com.altato.lib.ImChatFriendView;
import com.altato.lib.ShortCutLayout;

public final class CustomFacerelativelayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which narrows the
   * type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlbumsBrowse albumsBrowse;

  @NonNull
  public final ChatBottomButton chatBottomButton;

  @NonNull
  public final CrmCustomerLayout crmCustomerLayout;

  @NonNull
  public final EditText etSendmessage;

  @NonNull
  public final FaceRelativeLayout faceRelativeLayout;

  @NonNull
  public final ImChatFriendView imChatOper;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final LinearLayout ivImage;

  @NonNull
  public final FrameLayout lineInput;

  @NonNull
  public final RelativeLayout llFacechoose;

  @NonNull
  public final ShortCutLayout shortCutLayout;

  @NonNull
  public final HackyViewPager vpContains;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CustomFacerelativelayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AlbumsBrowse albumsBrowse, @NonNull ChatBottomButton chatBottomButton,
      @NonNull CrmCustomerLayout crmCustomerLayout, @NonNull EditText etSendmessage,
      @NonNull FaceRelativeLayout faceRelativeLayout, @NonNull ImChatFriendView imChatOper,
      @NonNull ImageView imgSend, @NonNull LinearLayout ivImage, @NonNull FrameLayout lineInput,
      @NonNull RelativeLayout llFacechoose, @NonNull ShortCutLayout shortCutLayout,
      @NonNull HackyViewPager vpContains) {
    this.rootView = rootView;
    this.albumsBrowse = albumsBrowse;
    this.chatBottomButton = chatBottomButton;
    this.crmCustomerLayout = crmCustomerLayout;
    this.etSendmessage = etSendmessage;
    this.faceRelativeLayout = faceRelativeLayout;
    this.imChatOper = imChatOper;
    this.imgSend = imgSend;
    this.ivImage = ivImage;
    this.lineInput = lineInput;
    this.llFacechoose = llFacechoose;
    this.shortCutLayout = shortCutLayout;
    this.vpContains = vpContains;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomFacerelativelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while forcing attachToRoot to false lets the root's layout
   * attributes become params for that parent. Attachment, when requested, happens afterwards
   * through addView. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static CustomFacerelativelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_facerelativelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-id failure still leaves the root attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the twelve children in a fixed order and stops at the first one that is missing. The
   * labeled block missingId lets each failed check skip the return and jump to the error path,
   * with id still holding the failing identifier. For example, if albumsBrowse is found but
   * chatBottomButton is not, the exception names the resource for R.id.chatBottomButton and no
   * later id is checked.
   */
  @NonNull
  public static CustomFacerelativelayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.albumsBrowse;
      AlbumsBrowse albumsBrowse = rootView.findViewById(id);
      if (albumsBrowse == null) {
        break missingId;
      }

      id = R.id.chatBottomButton;
      ChatBottomButton chatBottomButton = rootView.findViewById(id);
      if (chatBottomButton == null) {
        break missingId;
      }

      id = R.id.crmCustomerLayout;
      CrmCustomerLayout crmCustomerLayout = rootView.findViewById(id);
      if (crmCustomerLayout == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      EditText etSendmessage = rootView.findViewById(id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.faceRelativeLayout;
      FaceRelativeLayout faceRelativeLayout = rootView.findViewById(id);
      if (faceRelativeLayout == null) {
        break missingId;
      }

      id = R.id.im_chat_oper;
      ImChatFriendView imChatOper = rootView.findViewById(id);
      if (imChatOper == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = rootView.findViewById(id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LinearLayout ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line_input;
      FrameLayout lineInput = rootView.findViewById(id);
      if (lineInput == null) {
        break missingId;
      }

      id = R.id.ll_facechoose;
      RelativeLayout llFacechoose = rootView.findViewById(id);
      if (llFacechoose == null) {
        break missingId;
      }

      id = R.id.shortCutLayout;
      ShortCutLayout shortCutLayout = rootView.findViewById(id);
      if (shortCutLayout == null) {
        break missingId;
      }

      id = R.id.vp_contains;
      HackyViewPager vpContains = rootView.findViewById(id);
      if (vpContains == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new CustomFacerelativelayoutBinding((LinearLayout) rootView, albumsBrowse,
          chatBottomButton, crmCustomerLayout, etSendmessage, faceRelativeLayout, imChatOper,
          imgSend, ivImage, lineInput, llFacechoose, shortCutLayout, vpContains);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
