/*
 * Lets the user enter a real name and an ID card number and submit them for identity verification,
 * or view an already verified identity read-only. onCreate builds the views in initView.
 * loadVerifyInfo then fetches the latest verification record in a background task, and
 * showVerifyInfo, posted to the UI thread, fills the fields and picks the editable or locked
 * layout from verifyStatus. submitAuthentication sends the typed values and, on success, returns
 * result code 46 and closes. The editing flag set by showVerifyInfo decides whether leaving
 * through back or through the top bar first asks for confirmation.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AuthStatus;
import com.altato.ConfirmStyle;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.LineLoadingClickListener;
import com.altato.LoginHelper;
import com.altato.activity.BaseActivity;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.ResumeActivityNew;
import com.altato.enterprise.activity.CompanyDetailActivity;
import com.altato.lib.LineLoading;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.EnterpriseVerifyInfo;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

/**
 * Registered under this ARouter path, so the screen can be opened by path as well as by class.
 */
@Route(path = "/other/AuthenticationActivity")
public class UserAuthenticationActivity extends BaseActivity implements
		View.OnClickListener {

	LineTop topBar;

	/**
	 * editing starts true, so leaving before the record loads also asks for confirmation;
	 * showVerifyInfo sets it to false only for a verified account.
	 */
	boolean loaded,editing = true;
	LineEditView nameEdit, idCardEdit;
	LineLoading lineLoading;

	private TextView actionButton;
	private TextView authTipView;
	private RelativeLayout authLayout;
	/**
	 * Parsed from account_info.id_card_verify_status; only AuthenticatedOk switches the page to
	 * its locked, read-only layout.
	 */
	AuthStatus verifyStatus;

	EnterpriseVerifyInfo verifyInfo;

	@Override
	protected void refreshMet() {

	}
	
	/**
	 * isReload adds a 500 ms pause and is used when the error view is tapped for a retry; the
	 * loading indicator is shown each time.
	 */
	private void loadVerifyInfo(final boolean isReload) {
		lineLoading.setShowLoadding();
		startThread(new BackgroundTask() {
					
					@Override
					public void doInBackground() throws InterruptedException {
						try {
							if(isReload) Thread.sleep(500);
							JSONObject reqObj = new JSONObject();
							
							EnterpriseVerifyInfo busTmpObj = executeReq(
									"shijianke_getLatestVerifyInfo", reqObj,
									EnterpriseVerifyInfo.class);
							// On failure the error view is tappable, so its click listener reruns
							// this with isReload true; an exception takes the same route after
							// showing a toast.
							if (busTmpObj.isSucc()) {
								verifyInfo = busTmpObj;
								// verifyStatus is set on the worker thread before showVerifyInfo
								// is posted, because that method reads it on the UI thread.
								verifyStatus = AuthStatus.valueOf(verifyInfo.account_info.id_card_verify_status);
								handler.postTask(new Runnable() {
									@Override
									public void run() {
										showVerifyInfo();										
									}
								});
							} else {
								lineLoading.setError(handler, busTmpObj.getAppErrDesc(), true);
							}
						} catch (Exception ex) {
							ToastUtils.showShortToastAsync(mContext,
									ex.getMessage(), handler);
							lineLoading.setError(handler, ex.getMessage(), true);
						}
					}
				});
	}
	
	private void submitAuthentication(){
		// Both inputs are read here on the UI thread and captured as finals, because the
		// background task needs them.
		final String name = nameEdit.getInputText();
		final String idCard = idCardEdit.getInputText();
		
		DialogUtil.showLoadingDialog(mContext,false,"上传数据中...");
		startThread(new BackgroundTask() {
			
			@Override
			public void doInBackground() throws InterruptedException {
				try {
					JSONObject reqObj = new JSONObject();
					reqObj.put("id_card_no",idCard);
					reqObj.put("true_name",name);
					ServicePaymentInfo rsIm = executeReq(
							"shijianke_realNameAuthentication", reqObj,
							ServicePaymentInfo.class);
					// On success: result code 46 goes to the caller, the company detail and resume
					// pages are marked for refresh, the screen closes with no transition
					// animation, and then callActivityInterface runs.
					if (rsIm.isSucc()) {
						handler.postTask(new Runnable() {
							
							@Override
							public void run() {
								showMsg("实名认证成功");
								
								setResult(46);
								BaseActivity.setPageRefresh(CompanyDetailActivity.class);
								BaseActivity.setPageRefresh(ResumeActivityNew.class);
								finish();
								overridePendingTransition(0, 0);	
								callActivityInterface();
							}
						});
					} else {
						ToastUtils.showShortToastAsync(mContext,
								rsIm.getAppErrDesc(), handler);
					}
				} catch (Exception ex) {
					ToastUtils.showLongToastAsync(mContext,
							ex.getMessage(), handler);
				} finally{
					// Dismissed in finally, so the loading dialog closes after success, a server
					// error or an exception.
					DialogUtil.dismissLoadingDialog(handler);
				}
				
			}
		});
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_authentication);
		initView();
		loadVerifyInfo(false);
	}

	private void setupPrivacyTip(){
		String tipStr = getResources().getString(R.string.authentication_tip);
		SpannableString spannableString = new SpannableString(tipStr);
		// The tip string must contain this bracketed title. The 6 used below is the title's length
		// including both brackets, so both spans cover exactly that phrase.
		int startIndex = tipStr.indexOf("《隐私政策》");
		// Tapping the phrase opens the privacy policy web page; updateDrawState draws it blue,
		// without an underline and on a white background.
		ClickableSpan clickSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				FileUriHelper.openWebPage(UserAuthenticationActivity.this,
						"/wap/privacyPolicyJkzp");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(ContextCompat.getColor(UserAuthenticationActivity.this,
						R.color.color_blue_2acddf));
				ds.setUnderlineText(false);
				ds.clearShadowLayer();
				ds.bgColor = Color.WHITE;

			}
		};
		spannableString.setSpan(clickSpan, startIndex, startIndex + 6,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// The colour span repeats the same blue. The LinkMovementMethod set afterwards is needed
		// for taps to reach the ClickableSpan.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				ContextCompat.getColor(this, R.color.color_blue_2acddf));
		spannableString.setSpan(colorSpan, startIndex, startIndex + 6,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		authTipView.setText(spannableString);
		authTipView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void showVerifyInfo() {
		// Only non-empty values are prefilled, so empty fields keep whatever the views already
		// show.
		if (StringUtil.isNotEmpty(verifyInfo.last_id_card_verify_info.true_name))
			nameEdit.setText(verifyInfo.last_id_card_verify_info.true_name);
		if (StringUtil.isNotEmpty(verifyInfo.last_id_card_verify_info.id_card_no))
			idCardEdit.setText(verifyInfo.last_id_card_verify_info.id_card_no);
		if (AuthStatus.AuthenticatedOk == verifyStatus) {
			actionButton.setVisibility(View.GONE);
			authLayout.setVisibility(View.VISIBLE);
			authTipView.setVisibility(View.GONE);
			nameEdit.getInputView().setEnabled(false);
			idCardEdit.getInputView().setEnabled(false);
			// Masks the middle of the ID number, for example "123456789012345678" becomes
			// "1234567890****78"; input that does not match the pattern is left unchanged.
			idCardEdit.setText(idCardEdit.getInputText().replaceAll("(\\d{10})\\d{6}(\\w{2})", "$1****$2"));
			nameEdit.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_32223a50));
			idCardEdit.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_32223a50));
			editing = false;
		}else {
			actionButton.setVisibility(View.VISIBLE);
			authLayout.setVisibility(View.GONE);
			authTipView.setVisibility(View.VISIBLE);
			editing = true;
		}
		// Scroll the page back to the top shortly after the content is shown
		handler.postTaskDelayed(new Runnable() {
			@Override
			public void run() {
				ScrollView slMainForCompanyDetail = findViewById(R.id.slMain);
				slMainForCompanyDetail.scrollTo(0, 0);
			}
		}, 200);
		// A null message, as used after a successful load, clears the loading or error view, and
		// loaded then marks the content as shown.
		lineLoading.setError(handler,null);
		loaded = true;
	}

	private void initView() {
		topBar = findViewById(R.id.lib_top);
		topBar.setTopStyle("个人认证");
		topBar.setLOrRClick(new ActionCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onStop() {
				// The top-bar back also calls LoginHelper.isRalvoNiaUser and callActivityInterface
				// before finishing, which onBackPressed does not do.
				if(editing){
					// Asks only while the form is still editable; confirming runs the same exit
					// steps as the non-editing branch.
					ConfirmDialog confirmDialog = new ConfirmDialog(mContext,
							"确定", "取消",
							"您填写的信息还没提交呢，确定退出吗", "提示");
					confirmDialog
							.setOkListener(new ConfirmDialog.OnOkListener() {
								@Override
								public void onOk() {
									LoginHelper.isRalvoNiaUser(mContext);
									callActivityInterface();
									finish();
								}
							});
				}else {
					LoginHelper.isRalvoNiaUser(mContext);
					callActivityInterface();
					finish();
				}
			}
		});
		lineLoading = findViewById(R.id.lineLoading);
		lineLoading.setLineLoadingClick(new LineLoadingClickListener() {
			@Override
			public void onClick() {
				loadVerifyInfo(true);
			}
		});

		nameEdit = findViewById(R.id.edit_name);
		idCardEdit = findViewById(R.id.edit_id_card_no);
		authTipView = findViewById(R.id.tv_authentication_tip);
		actionButton = findViewById(R.id.tv_action);
		authLayout = findViewById(R.id.rl_authentication);
		actionButton.setOnClickListener(this);
		setupPrivacyTip();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Request code 46 is passed up as result 46 to this screen's own caller, and the
			// screen closes without animation, whatever resultCode was returned.
			case 46:
				setResult(46);
				finish();
				overridePendingTransition(0, 0);
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// While editing, leaving needs a confirmation, and OK only finishes the screen.
		if(editing){
			ConfirmDialog confirmDialog = new ConfirmDialog(mContext,
					"确定", "取消",
					"您填写的信息还没提交呢，确定退出吗", ConfirmStyle.hope);
			confirmDialog
					.setOkListener(new ConfirmDialog.OnOkListener() {
						@Override
						public void onOk() {
							finish();
						}
					});
		}else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_action) {
			submitAuthentication();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MainAppActivityNew.refreshPages();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
