/*
 * Binds the views of group_send_layout, an EditText, a MyImageView, a LineTop, an inner
 * LinearLayout and a ListView, under a LinearLayout root. Callers obtain an instance from inflate,
 * which builds the tree and calls bind, or from bind on a tree that already exists; the private
 * constructor means every instance has passed bind's checks.
 */
package com.ixnotro.jkzhaopin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;

public final class GroupSendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final MyImageView imgSend;

  @NonNull
  public final LineTop libTop;

  @NonNull
  public final LinearLayout lineSendMsg;

  @NonNull
  public final ListView lvData;

  private GroupSendLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull MyImageView imgSend, @NonNull LineTop libTop, @NonNull LinearLayout lineSendMsg,
      @NonNull ListView lvData) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.imgSend = imgSend;
    this.libTop = libTop;
    this.lineSendMsg = lineSendMsg;
    this.lvData = lvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the new root even when a parent is given;
    // a separate addView then performs the attachment.
    View root = inflater.inflate(R.layout.group_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order editContent, img_send, lib_top, lineSendMsg, lvData, and id is
    // overwritten before each one; e.g. if lvData alone is missing, the four earlier views are
    // found and discarded before the exception names lvData.
    missingId: {
      id = R.id.editContent;
      EditText editContent = (EditText) rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.img_send;
      MyImageView imgSend = (MyImageView) rootView.findViewById(id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.lib_top;
      LineTop libTop = (LineTop) rootView.findViewById(id);
      if (libTop == null) {
        break missingId;
      }

      id = R.id.lineSendMsg;
      LinearLayout lineSendMsg = (LinearLayout) rootView.findViewById(id);
      if (lineSendMsg == null) {
        break missingId;
      }

      id = R.id.lvData;
      ListView lvData = (ListView) rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      // This cast demands a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new GroupSendLayoutBinding((LinearLayout) rootView, editContent, imgSend, libTop,
          lineSendMsg, lvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
