/*
 * Holds a "guess what you want to ask" card as a GuessAskBean. The parser passes the whole inner
 * message object as data, and fastjson binds its matching fields onto the bean. packData turns the
 * bean back into JSON, and setData lets a sender fill it.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.GuessAskBean;

public class GuessAskAttachment extends CustomAttachment {
    private GuessAskBean data;

    GuessAskAttachment() {
        super(CustomAttachmentType.GuessAskCard);
    }

    public GuessAskBean getData() {
        return data;
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(data);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JSON.parseObject(data.toJSONString(), GuessAskBean.class);
    }

    public void setData(GuessAskBean data) {
        this.data = data;
    }
}
