/*
 * Lifecycle callback handed to the activity's executeReq to switch push notifications on or off.
 * onStart shows a loading dialog worded by optType, and onStop closes it. onFinish sends opt_type
 * to the service; on success it posts PushToggleDone to the handler, which updates the stored
 * flag, and on failure it shows the service's error text instead. onError shows the exception
 * text.
 */
package com.altato.user.activity;

import com.altato.LifecycleCallback;
import com.altato.user.entity.BaseResponse;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

class PushToggleTask implements LifecycleCallback {

  final SocialActivistTaskActivity activity;
  final int optType;

  PushToggleTask(SocialActivistTaskActivity activity, final int optType) {
    this.activity = activity;
    this.optType = optType;
  }
  @Override
  public void onStart() throws Exception {
    if (optType == 1) {
      activity.showLoadDialog("开启中...");
    } else {
      activity.showLoadDialog("关闭中...");
    }
  }

  @Override
  public void onStop() throws Exception {
    activity.closeLoadDialog();
  }

  @Override
  public void onFinish() throws Exception {
    JSONObject args = new JSONObject();
    args.put("opt_type", optType);
    BaseResponse response
        = (ServicePaymentInfo) activity.executeReq("shijianke_openSocialActivistJobPush",
        args,
        ServicePaymentInfo.class);
    if (!response.isSucc()) {
      activity.showMsg(response.getAppErrDesc());
      return;
    }
    activity.handler.postTask(new PushToggleDone(this));
  }

  @Override
  public void onError(String exp) throws Exception {
    activity.showMsg(exp);
  }
}
