// Stand-in for the Mintegral (MBridge) SDK, not served here: only the members the app calls.
package com.mbridge.msdk.out.reveue;

public class MBridgeRevenueParamsEntityForAdmob {
    final String attributionPlatformName;
    final String attributionPlatformUserId;
    int precisionType;
    long valueMicros;
    String currencyCode;
    String responseInfo;

    public MBridgeRevenueParamsEntityForAdmob(String attributionPlatformName, String attributionPlatformUserId) {
        this.attributionPlatformName = attributionPlatformName;
        this.attributionPlatformUserId = attributionPlatformUserId;
    }

    public void setAdmobRevenueInfo(int precisionType, long valueMicros, String currencyCode) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public void setAdmobResponseInfo(String responseInfo) { this.responseInfo = responseInfo; }
}
