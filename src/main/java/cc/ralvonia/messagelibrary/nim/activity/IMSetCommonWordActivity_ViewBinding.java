/*
 * Wires IMSetCommonWordActivity's back bar and swipe list fields to the inflated layout, and
 * clears them on unbind; findRequiredViewAsType throws if either id is missing or has another view
 * type.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class IMSetCommonWordActivity_ViewBinding implements Unbinder
{
	private IMSetCommonWordActivity target;

	@UiThread
	public IMSetCommonWordActivity_ViewBinding(IMSetCommonWordActivity target, View source)
	{
		this.target = target;

		target.appBackBar = Utils.findRequiredViewAsType(source, R.id.app_back_bar, "field 'appBackBar'", AppBackBar.class);
		target.rlCommonWord = Utils.findRequiredViewAsType(source, R.id.rl_common_word, "field 'rlCommonWord'", SwipeRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// Because target is nulled on the first call, a second unbind throws IllegalStateException
		// instead of clearing the fields twice.
		IMSetCommonWordActivity target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.appBackBar = null;
		target.rlCommonWord = null;
	}
}
