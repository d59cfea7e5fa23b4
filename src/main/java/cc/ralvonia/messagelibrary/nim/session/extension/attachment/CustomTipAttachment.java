/*
 * Carries one text tip stored under "content". packData writes it back under the same key, so a
 * parsed tip round-trips unchanged.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSONObject;

public class CustomTipAttachment extends CustomAttachment {

    private final String KEY_CONTENT = "content";

    private String mTip;

    public CustomTipAttachment() {
        super(CustomAttachmentType.CustomTip);
    }

    public String getTip() {
        return mTip;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, mTip);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data.containsKey(KEY_CONTENT)) {
            mTip = data.getString(KEY_CONTENT);
        } else {
            // A data object without "content" gives an empty tip instead of null. A key that is
            // present with a JSON null still gives null.
            mTip = "";
        }
    }
}
