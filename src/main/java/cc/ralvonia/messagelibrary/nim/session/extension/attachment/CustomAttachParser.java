/*
 * Turns raw attachment JSON into typed CustomAttachment objects and builds the JSON those objects
 * send. parse first runs AdapterMsg, which rewrites a message that wraps its content as a string
 * under "msg" into the flat { type, data } form. parse then picks an attachment class from the
 * type and hands it the data. Outgoing attachments go the other way through packData, which
 * produces the same { type, data } shape, so a message in that shape parses without the "msg"
 * step.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Keys of the flat form that packData writes and parse reads.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";


    /**
     * 将消息适配为固定格式
     *
     * @param json { msg: jsonString }
     * @return { type：xxx,data: {}}
     */
    private JSONObject AdapterMsg(String json) {
        //外层对象
        JSONObject newJsonObject = JSON.parseObject(json);
        // Input without "msg" is taken to be in { type, data } form already and is returned
        // unchanged.
        if (newJsonObject.containsKey("msg")) {
            //内层对象
            JSONObject msgObject = JSON.parseObject(newJsonObject.getString("msg"));
            // The inner "sub_type" becomes the outer type. If it is missing, unboxing throws;
            // parse catches that and returns null.
            int type = msgObject.getInteger("sub_type");
            newJsonObject.put(KEY_TYPE, type);

            // The part of the inner object that becomes data depends on the type. PostCard uses
            // the "job_card" object and EntAutoReplyContact uses "auto_reply".
            // ExchangeContactInformation re-parses a string. The other listed types use the whole
            // inner object, and unlisted types get no data key.
            switch (type) {
                case CustomAttachmentType.PostCard:
                    newJsonObject.put(KEY_DATA, msgObject.getJSONObject("job_card"));
                    break;
                case CustomAttachmentType.CustomTip:
                    newJsonObject.put(KEY_DATA, msgObject);
                    break;
                case CustomAttachmentType.EntAutoReplyContact:
                    newJsonObject.put(KEY_DATA, msgObject.getJSONObject("auto_reply"));
                    break;
                case CustomAttachmentType.AutoQA:
                    newJsonObject.put(KEY_DATA, msgObject);
                    break;
                case CustomAttachmentType.ExchangeContactInformation:
                    // "exchange_message" holds a JSON string rather than an object, so it is
                    // parsed a second time.
                    newJsonObject.put(KEY_DATA, JSON.parseObject(msgObject.getString("exchange_message")));
                    break;
                case CustomAttachmentType.RegisterTaskSettlementCard:
                    newJsonObject.put(KEY_DATA, msgObject);
                    break;
                case CustomAttachmentType.GuessAskCard:
                    newJsonObject.put(KEY_DATA, msgObject);
                    break;
                case CustomAttachmentType.RegisterTaskCard:
                         newJsonObject.put(KEY_DATA, msgObject);
                         break;
                default:
                    break;
            }
        }
        return newJsonObject;
    }

    /**
     * Builds {"type": type, "data": data} and leaves out the data key when data is null; for
     * example, packData(200, null) gives {"type":200}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

    /**
     * Reads "notic_type" from the string under "msg". Returns null when the input has no "msg" or
     * the inner object lacks that key.
     */
    public static String packNoticeType(String json) {
        JSONObject newJsonObject = JSON.parseObject(json);
        if (!newJsonObject.containsKey("msg")) {
            return null;
        }
        return JSON.parseObject(newJsonObject.getString("msg")).getString("notic_type");
    }

    @Override
    public MsgAttachment parse(String json) {
        // Stays null if anything in the try block throws, so callers get null for input that
        // cannot be parsed.
        CustomAttachment attachment = null;
        JSONObject data = null;
        try {
            String logStr = "IM Attachment:" + json;
            JSONObject object = AdapterMsg(json);
            // A missing type throws when unboxed and is caught below, which yields null.
            int type = object.getInteger(KEY_TYPE);
            // This is null when no data key was set. fromJson then skips parseData, and the
            // attachment keeps its defaults.
            data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.Text:
                    attachment = new DefaultCustomAttachment(); // 文本
                    break;
                case CustomAttachmentType.PostCard:
                    attachment = new PostCardAttachment();
                    break;
                case CustomAttachmentType.EntAutoReplyContact:
                    attachment = new EntAutoReplyAttachment(); // 招聘方自动回复
                    break;
                case CustomAttachmentType.ExchangeContactInformation://交换联系方式
                    ExchangeContactInformationAttachment contactAttachment = new ExchangeContactInformationAttachment();
                    attachment = contactAttachment;
                    //联系方式的 notictype 写在外层，所以需要重新赋值给附件对象
                    contactAttachment.setNoticeType(packNoticeType(json));
                    break;
                case CustomAttachmentType.AutoQA:
                    attachment = new AutoQAAttachment();
                    break;
                case CustomAttachmentType.RegisterTaskSettlementCard:
                    attachment = new RegisterTaskSettlementCardAttachment();
                    break;
                case CustomAttachmentType.GuessAskCard:
                    attachment = new GuessAskAttachment();
                    break;
                case CustomAttachmentType.RegisterTaskCard:
                    attachment = new RegisterTaskCardAttachment();
                    break;
                case CustomAttachmentType.CustomTip:
                    attachment = new CustomTipAttachment();
                    break;
                case CustomAttachmentType.CheatGuide:
                    attachment = new CheatGuideAttachment(); // 攻略
                    break;
                // Types with no case here, Sticker among them, fall back to
                // DefaultCustomAttachment, whose own type is 0 rather than the incoming type.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            attachment.fromJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

}
