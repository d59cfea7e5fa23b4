/*
 * Request contract: merged headers, a packet type byte, a service name and serialized bytes.
 */
package com.jalnovel.platform.stackclient.bean;

import java.util.Map;

public interface RequestBean {
    public Map<String, String> getHeaders(Map<String, String> hearders);

    public byte getPacketType();

    public String getServiceName();

    public byte[] toBytes(String charset);
}
