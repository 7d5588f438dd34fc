// Stand-in for the payment SDK's order (a billing service, not rebuilt here).
package com.sfhw.yapsdk.yap.model;

public class TranOdr {

    private String mid;
    private String uid;
    public String mOdrId;
    private String tranAmt;
    private String country;

    public String getMid() {
        return mid;
    }

    public String getUid() {
        return uid;
    }

    public String getmOdrId() {
        return mOdrId;
    }

    public String getTranAmt() {
        return tranAmt;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
