/*
 * Binds the back bar and RecyclerView of the recommendation screen by id, failing at bind time if
 * either view is missing. unbind sets both fields to null and throws if called a second time.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;

public class IMElaborateRecommendActivity_ViewBinding implements Unbinder {
  private IMElaborateRecommendActivity target;

  @UiThread
  public IMElaborateRecommendActivity_ViewBinding(IMElaborateRecommendActivity target, View source) {
    // Held only so unbind can clear the fields; unbind sets it to null to mark the bindings as
    // released.
    this.target = target;

    target.appBackBar = Utils.findRequiredViewAsType(source, R.id.app_back_bar, "field 'appBackBar'", AppBackBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMElaborateRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBackBar = null;
    target.recyclerView = null;
  }
}
