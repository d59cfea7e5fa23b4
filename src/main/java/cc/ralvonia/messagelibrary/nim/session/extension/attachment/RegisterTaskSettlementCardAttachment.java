/*
 * Holds a task settlement card as a RegisterTaskSettlementCardBean, bound through fastjson from
 * the whole inner message object. noticeType lives outside the bean: neither parseData nor
 * CustomAttachParser sets it, and packData sends only the bean. It therefore exists only on this
 * instance, and only once setNoticeType has been called.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.RegisterTaskSettlementCardBean;

public class RegisterTaskSettlementCardAttachment extends CustomAttachment {
    private RegisterTaskSettlementCardBean data;
    private String noticeType;

    public RegisterTaskSettlementCardAttachment() {
        super(CustomAttachmentType.RegisterTaskSettlementCard);
    }

    public RegisterTaskSettlementCardBean getData() {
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
        this.data = JSON.parseObject(data.toJSONString(), RegisterTaskSettlementCardBean.class);
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
