/*
 * Carries driver home-page counts: a quote count that defaults to 0 and a string-keyed waybill
 * count map that starts empty. Unlike CargoOwnerSummary, it is not Serializable.
 */
package com.hl.lahuobao.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 司机首页统计类
 */
public class DriverSummary {

    /**
     * 我的报价统计
     */
    private int myQuoteCount;

    /**
     * 我的运单
     */
    private Map<String, Integer> myWaybillCount = new HashMap<String, Integer>();

    public int getMyQuoteCount() {
        return myQuoteCount;
    }

    public void setMyQuoteCount(int myQuoteCount) {
        this.myQuoteCount = myQuoteCount;
    }


    public Map<String, Integer> getMyWaybillCount() {
        return myWaybillCount;
    }

    public void setMyWaybillCount(Map<String, Integer> myWaybillCount) {
        this.myWaybillCount = myWaybillCount;
    }
}
