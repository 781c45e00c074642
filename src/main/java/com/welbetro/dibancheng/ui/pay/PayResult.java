/*
 * Copies the three values out of Alipay's result map at construction. A missing key leaves its
 * field null, and toString prints all three.
 */
package com.welbetro.dibancheng.ui.pay;

import java.util.Map;

/**
 * Alipay's pay result: the keys resultStatus, result and memo of PayTask.payV2's map.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // The map is read only here, so later changes to it are not seen.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
