/*
 * Binds IMJobElectActivity's back bar and list fields to views found under a source view, and
 * clears them again in unbind.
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

public class IMJobElectActivity_ViewBinding implements Unbinder {
  private IMJobElectActivity target;

  @UiThread
  public IMJobElectActivity_ViewBinding(IMJobElectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.appBackBar = Utils.findRequiredViewAsType(source, R.id.app_back_bar, "field 'appBackBar'", AppBackBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMJobElectActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBackBar = null;
    target.recyclerView = null;
  }
}
