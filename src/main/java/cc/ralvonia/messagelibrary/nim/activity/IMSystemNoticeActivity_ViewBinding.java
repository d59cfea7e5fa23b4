/*
 * Binds IMSystemNoticeActivity's back bar and RecyclerView to the inflated layout and clears both
 * on unbind; a missing id or wrong view type fails at bind time.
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

public class IMSystemNoticeActivity_ViewBinding implements Unbinder
{
	private IMSystemNoticeActivity target;

	@UiThread
	public IMSystemNoticeActivity_ViewBinding(IMSystemNoticeActivity target, View source)
	{
		this.target = target;

		target.appBackBar = Utils.findRequiredViewAsType(source, R.id.app_back_bar, "field 'appBackBar'", AppBackBar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
		IMSystemNoticeActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.appBackBar = null;
		target.recyclerView = null;
	}
}
