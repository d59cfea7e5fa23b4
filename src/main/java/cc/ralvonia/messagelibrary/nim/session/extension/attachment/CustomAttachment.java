/*
 * Base for every custom attachment. Each subclass fixes its type in the constructor and fills
 * itself from a data object through fromJson. It serialises through toJson, which wraps the
 * subclass's packData output together with the type using CustomAttachParser.packData.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // Null data skips parseData, so subclasses can assume a non-null argument.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject data);
}
