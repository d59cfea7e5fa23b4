/*
 * Binds IMMoreActivity's view fields from a source view and routes taps on the blacklist, guide
 * and report rows to its single onClick. onClick then branches on the view id. The three row views
 * are kept in fields so that unbind can remove their listeners. unbind also nulls the activity's
 * fields, which updateBlacklistSwitch checks before touching the switch.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;

public class IMMoreActivity_ViewBinding implements Unbinder {
  private IMMoreActivity target;

  private View blacklistClickView;

  private View guideClickView;

  private View reportClickView;

  @UiThread
  public IMMoreActivity_ViewBinding(final IMMoreActivity target, View source) {
    this.target = target;

    View view;
    target.appBackBar = Utils.findRequiredViewAsType(source, R.id.app_back_bar, "field 'appBackBar'", AppBackBar.class);
    target.ivBlacklistSwitch = Utils.findRequiredViewAsType(source, R.id.iv_blacklist_switch, "field 'ivBlacklistSwitch'", ImageView.class);
    // The row is fetched as a plain View first, so the same reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "field 'rlBlacklist' and method 'onClick'");
    target.rlBlacklist = Utils.castView(view, R.id.rl_blacklist, "field 'rlBlacklist'", RelativeLayout.class);
    blacklistClickView = view;
    // DebouncingOnClickListener drops a tap that arrives right after an earlier one, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onClick'");
    target.rlGuide = Utils.castView(view, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    guideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onClick'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMoreActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBackBar = null;
    target.ivBlacklistSwitch = null;
    target.rlBlacklist = null;
    target.rlGuide = null;
    target.rlReport = null;

    // Each listener is removed before its reference is dropped, so the rows stop calling into the
    // activity after unbind.
    blacklistClickView.setOnClickListener(null);
    blacklistClickView = null;
    guideClickView.setOnClickListener(null);
    guideClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
  }
}
