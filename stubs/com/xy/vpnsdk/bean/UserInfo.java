// Stand-in for the VPN SDK's UserInfo: the signed-in user as the API server tells it.
package com.xy.vpnsdk.bean;

public class UserInfo {
    private String customerName;
    /**
     * Seconds of paid time left.
     */
    private long remainTime;

    public String getCustomerName() {
        return customerName;
    }

    public long getRemainTime() {
        return remainTime;
    }
}
