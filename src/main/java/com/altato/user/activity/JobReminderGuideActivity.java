/*
 * Shows a full-screen job reminder guide that closes without a transition animation when its tap
 * area is touched or back is pressed.
 */
package com.altato.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.activity.BaseActivity;

public class JobReminderGuideActivity extends BaseActivity implements View.OnClickListener {
	LinearLayout bottomLayout;

	private void initView() {
		findViewById(R.id.rl_click).setOnClickListener(this);
		bottomLayout = findViewById(R.id.ll_bottom);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
		// The left margin is one sixth of the screen width less 4 dp. On a 1080 px screen where 4
		// dp is 12 px, that gives 180 - 12 = 168 px.
		int width = AppUtils.getScreenWidth(mContext) / 6 - (AppUtils.dpToPx(mContext, 4.0F));
		layoutParams.setMargins(width, 0, 0, AppUtils.dpToPx(mContext, 28.0F));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Zero animation ids suppress the closing transition, the same as on the tap-to-close
		// path.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_click:
				finish();
				overridePendingTransition(0, 0);
				break;
		}
	}

	@Override
	protected void refreshMet() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		closeAnimation();
		super.onCreate(savedInstanceState);
		setEnableGesture(false);
		setContentView(R.layout.job_reminders_layout);
		initView();
	}
}
