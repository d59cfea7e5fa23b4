/*
 * Connects a CommonDialog to its layout: the constructor looks up the title, content, two buttons
 * and divider line in the source view, stores them in the dialog's fields, and routes clicks on
 * both buttons to the dialog's onViewClicked through debouncing listeners. unbind undoes this
 * once, nulling the fields and detaching the listeners; a second call throws.
 */
package com.albevan.nim.uikit.ralvonia.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albevan.nim.uikit.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  /**
   * The button views are kept here, apart from the target's fields, so that unbind can still
   * remove their click listeners after the target reference has been cleared.
   */
  private View viewBtnStartDefaultCancel;

  private View viewBtnEndDefaultConfirm;

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // A required lookup throws, naming the field, when the layout has no view with this id, so a
    // layout that lacks the button fails as soon as the dialog binds.
    view = Utils.findRequiredView(source, R.id.btn_start_default_cancel, "field 'btnStartDefaultCancel' and method 'onViewClicked'");
    target.btnStartDefaultCancel = Utils.castView(view, R.id.btn_start_default_cancel, "field 'btnStartDefaultCancel'", Button.class);
    viewBtnStartDefaultCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_default_confirm, "field 'btnEndDefaultConfirm' and method 'onViewClicked'");
    target.btnEndDefaultConfirm = Utils.castView(view, R.id.btn_end_default_confirm, "field 'btnEndDefaultConfirm'", Button.class);
    viewBtnEndDefaultConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above instead of clearing
    // the fields a second time.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnStartDefaultCancel = null;
    target.btnEndDefaultConfirm = null;
    target.line = null;

    viewBtnStartDefaultCancel.setOnClickListener(null);
    viewBtnStartDefaultCancel = null;
    viewBtnEndDefaultConfirm.setOnClickListener(null);
    viewBtnEndDefaultConfirm = null;
  }
}
