/*
 * Final step of phone registration. It receives the phone number and SMS code through the intent,
 * asks for a name and password, and submits them to the registration endpoint. The call runs on a
 * worker thread with a blocking ApiRequest2 request. The success result, code 66 carrying the
 * phone number and plain password, and the dialog dismissal go back through the handler.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AesUtil;
import com.altato.ApiRequest2;
import com.altato.AppUtils;
import com.altato.CryptoUtil;
import com.altato.DialogUtil;
import com.altato.UserPrefs;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

public class CLoginCompleteInfoActivity extends BaseActivity implements
		View.OnClickListener 
{
	private LineEditView nameEdit,pwdEdit;
	private String phoneNum;
	private String smsCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_complete);
		// Both extras come from the launching screen and are sent unchanged; getStringExtra yields
		// null when one was not supplied.
		phoneNum = getIntent().getStringExtra("phone_num");
		smsCode = getIntent().getStringExtra("sms_authentication_code");
		initView();
	}

	private void initView() 
	{
		LineTop lineTop = findViewById(R.id.lib_top);
		lineTop.setLOrRClick(new ActionCallback() {
			@Override
			public void onStop() {
				AppUtils.hideKeyboard(mContext);
				finish();
			}

			@Override
			public void onStart() {
			}
		});
		nameEdit= findViewById(R.id.edt_username);
		pwdEdit= findViewById(R.id.edt_vercode_pwd);
		findViewById(R.id.tv_complete).setOnClickListener(this);
	}

	/**
	 * 注册用户
	 */
	private void submitRegister() {
		final String name= nameEdit.getInputText();
        final String pwd= pwdEdit.getInputText();
        
        // Checks run in order and stop at the first failure: a non-empty name, then a password of
        // at least six characters.
        if (StringUtil.isEmpty(name))
        {
        	ToastUtils.showShortToast(mContext, "请输入您的姓名");
            return;
        }

        if (pwd.length() < 6)
        {
        	ToastUtils.showShortToast(mContext, "请输入6-20位密码");
            return;
        }
        DialogUtil.showLoadingDialog(mContext, false, "注册中...");
		new Thread(new Runnable(){
			public void run() {
				try {
					String modulus = UserPrefs.getPubKeyModulus(mContext);
					String exp = UserPrefs.getPubKeyExp(mContext);
					// The password is sent only in encrypted form, using the public key modulus
					// and exponent stored in UserPrefs.
					String password = CryptoUtil.encode(AesUtil.encrypt(pwd, modulus, exp));
					JSONObject param = new JSONObject();
					param.put("true_name", name);
					param.put("phone_num", phoneNum);
					param.put("password", password);
					param.put("sms_authentication_code", smsCode);
					// isEntLogin picks user type 1 (enterprise) or 2.
					param.put("user_type", isEntLogin? "1":"2");
					// City, located city and coordinates are optional and are added only when
					// stored; lng is sent whenever lat is present.
					if (StringUtil.isNotEmpty(UserPrefs.getUserIndexCityId(mContext)))
					{
						param.put("city_id", UserPrefs.getUserIndexCityId(mContext));
					}
					String lastPosCityId = UserPrefs.get(mContext, "User_LocationCityId");

					if (StringUtil.isNotEmpty(lastPosCityId))
					{
						param.put("pos_city_id", lastPosCityId);
					}

					if (AppUtils.isNotBlank(UserPrefs.getLatitude(mContext)))
					{
						param.put("lat", UserPrefs.getLatitude(mContext));
						param.put("lng", UserPrefs.getLongitude(mContext));
					}
					// Client type, app version and push id are always sent.
					param.put("client_type", 1);
					param.put("client_version", DeviceInfo.getVersionName(mContext));
					param.put("push_id", UserPrefs.getJiGuangPushId(mContext));

					ApiRequest2 request = new ApiRequest2();
					ServicePaymentInfo result = request.requestSync(mContext, "shijianke_registUserByPhoneNum", param, ServicePaymentInfo.class, handler);
					if (result!=null)
					{
						ToastUtils.showShortToastAsync(mContext, "注册成功", handler);
						handler.postTask(new Runnable(){
							@Override
							public void run() {
								AppUtils.hideKeyboard(mContext);
								// This intent only carries result data. The caller receives
								// phone_num and the unencrypted password with result code 66, for
								// example to log in straight away.
								Intent data = new Intent(mContext,CLoginActivity.class);
								data.putExtra("phone_num", phoneNum);
								data.putExtra("password", pwd);
								setResult(66, data);
								finish();
							}
						});
					}
					else
					{
						ToastUtils.showShortToastAsync(mContext, request.getErrMsg(), handler);
					}
				} catch (Exception e) {
					// Any exception, including JSON or encryption errors, is shown as a toast, and
					// the finally block still dismisses the dialog.
					ToastUtils.showShortToastAsync(mContext, e.getMessage(), handler);
				}
				finally {
					DialogUtil.dismissLoadingDialog(handler);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		
		int id=v.getId();
		if(id==R.id.tv_complete){
			submitRegister();
		}
		
	}

	@Override
	protected void refreshMet() {

	}
}
