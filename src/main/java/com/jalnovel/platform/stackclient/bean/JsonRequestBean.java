/*
 * RequestBean with packet type 3 that serializes as JSON. toBytes packs the service name, session
 * id and a JSON data string into one object. Data keys carrying HEADER_ are also exposed as
 * headers.
 */
package com.jalnovel.platform.stackclient.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class JsonRequestBean implements RequestBean {
    public static final String keyWord_Header = "HEADER_";
    private String serviceName;
    private String sessionId;
    private String data;

    /**
     * The data string is parsed back into an object before serializing, so content nests as JSON
     * rather than as a quoted string.
     */
    private String toJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("service", getServiceName());
        map.put("sessionId", getSessionId());
        map.put("content", JSON.parseObject(getData()));
        return JSON.toJSONString(map);
    }

    public String getData() {
        return this.data;
    }

    /**
     * Copies the caller's map, then adds each top-level data key whose upper-cased name contains
     * HEADER_, stripping HEADER_ from its value case-sensitively. For example,
     * {"header_x":"HEADER_abc"} adds header_x=abc. Data must parse as a JSON object.
     */
    @Override
    public Map<String, String> getHeaders(Map<String, String> hearders) {
        Map<String, String> map = new HashMap<>();
        if (hearders != null)
            map.putAll(hearders);
        if (getData() != null) {
            JSONObject jobj = JSON.parseObject(getData());
            for (String key : jobj.keySet()) {
                if (key.toUpperCase().contains(keyWord_Header))
                    map.put(key, jobj.getString(key).replace(keyWord_Header, ""));
            }
        }
        return map;
    }

    @Override
    public byte getPacketType() {
        return 3;
    }

    @Override
    public String getServiceName() {
        return this.serviceName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public byte[] toBytes(String charset) {
        String jsonStr = toJson();
        try {
            return jsonStr.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
