/*
 * Stand-in for the in-house com.payment module (not served by any registry): reads the
 * "key={value};key={value}" result string that PayTask.pay returns.
 */
package com.payment.alipay;

public class AlipayResult {

    private final String raw;
    private String resultStatus;

    public AlipayResult(String raw) {
        this.raw = raw;
    }

    public void parseResult() {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
