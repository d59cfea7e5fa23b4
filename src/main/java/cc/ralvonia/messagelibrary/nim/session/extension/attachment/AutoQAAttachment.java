/*
 * Holds an auto Q&A reply card. parseData binds the incoming data object onto an AutoQABean with
 * fastjson, and packData turns that bean back into a JSON object. noticeType is kept outside the
 * bean: only its setter sets it, and packData never sends it.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.AutoQABean;

public class AutoQAAttachment extends CustomAttachment {

    private AutoQABean data;
    private String noticeType;

    public AutoQAAttachment() {
        super(CustomAttachmentType.AutoQA);
    }

    public AutoQABean getData() {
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
        String logStr = "AutoQAAttachment:" + data.toJSONString();
        this.data = JSON.parseObject(data.toJSONString(), AutoQABean.class);
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

}
