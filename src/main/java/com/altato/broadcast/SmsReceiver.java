/*
 * Reads the PDUs of an incoming SMS broadcast, logs each sender, and passes any code
 * AppUtils.extractSixDigitCode finds in a message body to smsCallback.
 */
package com.altato.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.ralvonia.utillibrary.StringUtil;
import com.altato.AppUtils;
import com.altato.StringCallback;

/**
 * 接收短信广播
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Checked for null before use, so with no callback any found code is dropped.
     */
    private StringCallback smsCallback;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] objects = (Object[]) intent.getExtras().get("pdus");
        if(objects == null) {
            return;
        }
        for (Object obj : objects) {
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) obj);
            String body = sms.getMessageBody(); //短信内容
            // 获取短信发送号码
            String senderNum = sms.getOriginatingAddress(); //短信来源
            AppUtils.logError("短信来源："+senderNum);
            // Returning ends the whole loop, so message parts after one with an empty sender are
            // not examined.
            if (TextUtils.isEmpty(senderNum)) {
                return;
            }
            String code = AppUtils.extractSixDigitCode(body);
            if (StringUtil.isNotEmpty(code)) {
                if (smsCallback != null) {
                    smsCallback.callback(code);
                }
            }
        }
    }
}
