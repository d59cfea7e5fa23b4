// Stand-in for NetEase NIM SDK (stand-in internals): the IMMessage implementation and its wire form.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class NimMessage implements IMMessage {
    String uuid;
    String sessionId;
    SessionTypeEnum sessionType;
    String fromAccount;
    MsgTypeEnum msgType;
    String content;
    String attachJson;
    transient MsgAttachment attachment;
    long time;
    MsgStatusEnum status = MsgStatusEnum.sending;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    Map<String, Object> remoteExtension;
    Map<String, Object> localExtension;

    public static NimMessage outgoing(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        NimMessage m = new NimMessage();
        m.uuid = UUID.randomUUID().toString();
        m.sessionId = sessionId;
        m.sessionType = type;
        m.fromAccount = NimCore.get().getAccount();
        m.msgType = msgType;
        m.content = content;
        m.setAttachment(attachment);
        m.time = System.currentTimeMillis();
        return m;
    }

    /**
     * Public only on this stub's class, since IMMessage declares no time setter; sorting and
     * paging of history go by this value.
     */
    public void setTime(long time) {
        this.time = time;
    }

    JSONObject toWire() throws JSONException {
        return new JSONObject().put("uuid", uuid).put("from", fromAccount).put("to", sessionId)
                .put("st", sessionType.name()).put("type", msgType.name()).put("content", content)
                .put("attach", attachJson).put("time", time)
                .put("rext", remoteExtension == null ? null : new JSONObject(remoteExtension));
    }

    static NimMessage fromWire(JSONObject o, String me) {
        NimMessage m = new NimMessage();
        m.uuid = o.optString("uuid");
        m.fromAccount = o.optString("from");
        boolean out = m.fromAccount.equals(me);
        m.sessionId = out ? o.optString("to") : m.fromAccount;
        m.sessionType = SessionTypeEnum.valueOf(o.optString("st", "P2P"));
        m.msgType = MsgTypeEnum.valueOf(o.optString("type", "text"));
        m.content = o.isNull("content") ? null : o.optString("content");
        m.attachJson = o.isNull("attach") ? null : o.optString("attach");
        m.time = o.optLong("time");
        m.status = MsgStatusEnum.success;
        m.direct = out ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        JSONObject r = o.optJSONObject("rext");
        if (r != null) {
            m.remoteExtension = new HashMap<>();
            for (Iterator<String> it = r.keys(); it.hasNext(); ) {
                String k = it.next();
                m.remoteExtension.put(k, r.opt(k));
            }
        }
        return m;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * Returns the account id rather than a nickname, unlike NIM, which gives the sender's display
     * nickname.
     */
    @Override
    public String getFromNick() {
        return fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgAttachment getAttachment() {
        if (attachment == null && attachJson != null) {
            attachment = NimCore.get().parseAttachment(msgType, attachJson);
        }
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
        this.attachJson = attachment == null ? null : attachment.toJson(true);
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> extension) {
        this.remoteExtension = extension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> extension) {
        this.localExtension = extension;
    }
}
