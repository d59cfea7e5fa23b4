/*
 * Binds views from the fragment's layout to its fields by id and routes clicks on the notice
 * banner and its close button to onViewClicked. unbind undoes both: it nulls the fields and
 * detaches the listeners.
 */
package cc.ralvonia.messagelibrary.nim.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;

public class IMZhiPinMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind throws.
   */
  private IMZhiPinMessageFragment target;

  private View clSysNoticeView;
  private View sysNoticeCloseView;

  @UiThread
  public IMZhiPinMessageFragment_ViewBinding(IMZhiPinMessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cl_sys_notice, "field 'clSysNotice' and method 'onViewClicked'");
    target.clSysNotice = Utils.castView(view, R.id.cl_sys_notice, "field 'clSysNotice'", ConstraintLayout.class);
    clSysNoticeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearchMsg = Utils.findRequiredViewAsType(source, R.id.edit_search_msg, "field 'editSearchMsg'", EditText.class);
    target.llSearchMsg = Utils.findRequiredViewAsType(source, R.id.ll_search_msg, "field 'llSearchMsg'", ConstraintLayout.class);
    target.ivClearSearchMsg = Utils.findRequiredViewAsType(source, R.id.iv_clear_search_msg, "field 'ivClearSearchMsg'", ImageView.class);
    // The close button has no field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_sys_notice_close, "method 'onViewClicked'");
    sysNoticeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMZhiPinMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSysNotice = null;
    target.editSearchMsg = null;
    target.llSearchMsg = null;
    target.ivClearSearchMsg = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    clSysNoticeView.setOnClickListener(null);
    clSysNoticeView = null;
    sysNoticeCloseView.setOnClickListener(null);
    sysNoticeCloseView = null;
  }
}
