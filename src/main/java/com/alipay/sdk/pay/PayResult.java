/*
 * Keeps only the resultStatus entry of a payment result map; a null map leaves the status null.
 */
package com.alipay.sdk.pay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns; resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
