/*
 * Chooses where to land when this screen opens. If the app's task is not in the foreground, it
 * opens the main screen with BottomClickEnum 4, using clear-top and new-task flags. If the task is
 * in the foreground and the previous activity is a P2PMessageActivity, it finishes to reveal that
 * chat. Otherwise it opens the main screen the same way.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.ralvonia.common.util.IMExitApplication;
import com.alibaba.android.arouter.launcher.ARouter;

public class IMTransferActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		boolean isForeground = IMExitApplication.isTaskInForeground(this);
		if (!isForeground)
		{
			ARouter.getInstance().build("/other/MainAppActivity").withInt("BottomClickEnum", 4).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
			return;
		}

		if (IMExitApplication.getInstance().isPreviousActivityOf(P2PMessageActivity.class))
		{
			finish();
		}
		else
		{
			ARouter.getInstance().build("/other/MainAppActivity").withInt("BottomClickEnum", 4).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
		}
	}
}
