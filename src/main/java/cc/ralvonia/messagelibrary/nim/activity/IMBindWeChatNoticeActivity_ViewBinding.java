/*
 * Binds the QR ImageView and attaches debounced click listeners to it and to the save text. Both
 * listeners call onViewClicked, which tells the views apart by id. unbind clears the field and
 * both listeners.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;

public class IMBindWeChatNoticeActivity_ViewBinding implements Unbinder {
  private IMBindWeChatNoticeActivity target;

  private View viewIvQr;

  /**
   * The save text is held only for its listener; the activity has no field for it.
   */
  private View viewTvSaveQrCode;

  @UiThread
  public IMBindWeChatNoticeActivity_ViewBinding(final IMBindWeChatNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'ivQr' and method 'onViewClicked'");
    target.ivQr = Utils.castView(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    viewIvQr = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach the activity's own
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "method 'onViewClicked'");
    viewTvSaveQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMBindWeChatNoticeActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;

    viewIvQr.setOnClickListener(null);
    viewIvQr = null;
    viewTvSaveQrCode.setOnClickListener(null);
    viewTvSaveQrCode = null;
  }
}
