/*
 * Fallback holder for types the parser does not map. It keeps the received data as a raw JSON
 * string, but always packs a fixed "value" entry instead of that content.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 这里的自定义消息不是我们app的自定义消息，而是相对于sdk的content的自定义消息,是一个兜底的东西
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        // Type 0 is written on send, whatever type the message arrived with.
        super(0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", "自定义消息");
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }

}
