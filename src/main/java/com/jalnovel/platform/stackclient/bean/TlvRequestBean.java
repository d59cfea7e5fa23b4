/*
 * RequestBean with packet type 4 and a fixed service name, whose body is tlvList's own bytes.
 * getHeaders ignores its argument and returns the map from setHeaderMap, which is empty by
 * default. toBytes ignores the charset.
 */
package com.jalnovel.platform.stackclient.bean;

import com.altato.TlvList;

import java.util.HashMap;
import java.util.Map;

public class TlvRequestBean implements RequestBean {
    private final TlvList tlvList;
    private Map<String, String> headerMap = new HashMap<>();

    public TlvRequestBean(TlvList tlvList) {
        this.tlvList = tlvList;
    }

    @Override
    public Map<String, String> getHeaders(Map<String, String> headers) {
        return headerMap;
    }

    @Override
    public byte getPacketType() {
        return 4;
    }

    @Override
    public String getServiceName() {
        return "platform_idc_FileUploadService";
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    @Override
    public byte[] toBytes(String charset) {
        return tlvList.toBytes();
    }
}
