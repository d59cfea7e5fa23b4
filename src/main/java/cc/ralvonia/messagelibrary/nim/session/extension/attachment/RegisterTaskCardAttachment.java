/*
 * Holds a sign-up task card as a RegisterTaskCardBean, bound with fastjson from the whole inner
 * message object. noticeType is a separate field that neither parseData nor CustomAttachParser
 * sets. It stays null until setNoticeType is called, and packData never sends it.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.RegisterTaskCardBean;

public class RegisterTaskCardAttachment extends CustomAttachment {

    private RegisterTaskCardBean data;
    private String noticeType;

    public RegisterTaskCardAttachment() {
        super(CustomAttachmentType.RegisterTaskCard);
    }

    public RegisterTaskCardBean getData() {
        return data;
    }

    public String getNoticeType() {
        return noticeType;
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(data);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JSON.parseObject(data.toJSONString(), RegisterTaskCardBean.class);
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
