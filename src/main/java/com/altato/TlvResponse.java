package com.altato;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The records of an upload reply: error code (2), error message (3) and the file's URL (18).
 */
public class TlvResponse {
    private final List<Tlv> tlvs = new ArrayList<>();

    public void add(Tlv tlv) {
        tlvs.add(tlv);
    }

    public Tlv get(byte tag) {
        for (Tlv tlv : tlvs) {
            if (tlv.getTag() == tag) {
                return tlv;
            }
        }
        return null;
    }

    public boolean isNull(byte tag) {
        return get(tag) == null;
    }

    public int getInt(byte tag) {
        return ByteBuffer.wrap(get(tag).getValue()).getInt();
    }

    /**
     * The uploaded file's URL; a reply carrying a non-zero error code throws it as a
     * ServiceException.
     */
    public String getValue() {
        byte codeTag = ProtocolField.ERROR_CODE.getCode();
        if (!isNull(codeTag) && getInt(codeTag) != 0) {
            byte msgTag = ProtocolField.ERROR_MSG.getCode();
            String msg = isNull(msgTag) ? "" : new String(get(msgTag).getValue(), StandardCharsets.UTF_8);
            throw new ServiceException(getInt(codeTag), msg);
        }
        Tlv url = get(ProtocolField.FILE_URL.getCode());
        if (url == null) {
            throw new ServiceException(255, "服务端返回报文的data内容数据缺失");
        }
        return new String(url.getValue(), StandardCharsets.UTF_8);
    }
}
