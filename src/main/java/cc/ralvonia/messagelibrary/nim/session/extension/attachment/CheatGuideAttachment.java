/*
 * Marks a strategy-guide message that carries no payload: it packs an empty data object and
 * ignores any data it receives.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 攻略消息
 */

public class CheatGuideAttachment extends CustomAttachment {
    public CheatGuideAttachment() {
        super(CustomAttachmentType.CheatGuide);
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }

    @Override
    protected void parseData(JSONObject data) {

    }
}
