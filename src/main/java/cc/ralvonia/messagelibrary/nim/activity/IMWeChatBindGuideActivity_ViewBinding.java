/*
 * Hooks the guide's open-notice button to onViewClicked through a debouncing listener, which drops
 * clicks that follow too closely, and keeps the button view so that unbind can detach it.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.ralvonia.messagelibrary.R;

public class IMWeChatBindGuideActivity_ViewBinding implements Unbinder
{
	private IMWeChatBindGuideActivity target;

	private View openNoticeButton;

	@UiThread
	public IMWeChatBindGuideActivity_ViewBinding(IMWeChatBindGuideActivity target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_open_we_chat_notice, "method 'onViewClicked'");
		openNoticeButton = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;

		// Removing the listener stops later clicks from reaching the released activity.
		openNoticeButton.setOnClickListener(null);
		openNoticeButton = null;
	}
}
