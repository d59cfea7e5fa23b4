/*
 * Holds a contact-exchange request. The parser fills data from the re-parsed "exchange_message"
 * payload and, separately, sets noticeType from the "notic_type" of the outer message.
 * getNoticeType falls back to NOTYPE_APPLYJOB when no notice type was set or it is empty, so
 * callers get either "109" or the stored value.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.ExchangeContactInformationBean;

public class ExchangeContactInformationAttachment extends CustomAttachment {
    public static String NOTYPE_APPLYJOB = "109";
    public static String NOTYPE_B_TO_C = "110";

    private ExchangeContactInformationBean.messageBean data;

    private String noticeType;

    public ExchangeContactInformationAttachment() {
        super(CustomAttachmentType.ExchangeContactInformation);
    }

    public ExchangeContactInformationBean.messageBean getData() {
        return data;
    }

    public String getNoticeType() {
        // For example, a message without "notic_type" gets null from packNoticeType, and this
        // method then returns "109".
        if (TextUtils.isEmpty(noticeType)) {
            return NOTYPE_APPLYJOB;
        }
        return noticeType;
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(data);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JSON.parseObject(data.toJSONString(), ExchangeContactInformationBean.messageBean.class);
    }


    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
