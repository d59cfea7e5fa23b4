/*
 * Guide screen, registered under the route /IM/IMWeChatNoticeTipActivity, whose one button opens
 * the WeChat notice binding screen.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;

import butterknife.OnClick;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.altato.EventTracker;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/IM/IMWeChatNoticeTipActivity")
public class IMWeChatBindGuideActivity extends BaseMvpActivity
{
	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_im_we_chat_bind_guide;
	}

	@OnClick(R2.id.tv_open_we_chat_notice)
	public void onViewClicked(View view)
	{
		// The tracking event is recorded before the id check, so every view that reaches this
		// handler is logged; only the tv_open_we_chat_notice button navigates.
		Map<String, String> map = new HashMap<>();
		map.put("click", "立即开启_开启微信通知");
		EventTracker.trackEvent(context, map, String.valueOf(6),
				"IMWeChatBindGuideActivity");
		if (view.getId() == R.id.tv_open_we_chat_notice)
		{
			ARouter.getInstance().build("/IM/IMBindWeChatNoticeActivity").navigation();
		}
	}
}
