/*
 * Carries shipper home-page counts: two string-keyed count maps for cargo and waybills, and a
 * plain pipeline count, with the whole object serializable.
 */
package com.hl.lahuobao.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 货主首页统计类
 */
public class CargoOwnerSummary implements Serializable {

    /**
     * 货源数
     */
    private Map<String, Integer> cargoCount = new HashMap<String, Integer>();

    /**
     * 运单数
     */
    private Map<String, Integer> myWaybillCount = new HashMap<String, Integer>();

    /**
     * 商城数
     */
    private int pipelineCount;

    public Map<String, Integer> getCargoCount() {
        return cargoCount;
    }

    /**
     * Accepts any map, including null, which replaces the empty HashMap created at construction;
     * the getter then returns that null.
     */
    public void setCargoCount(Map<String, Integer> cargoCount) {
        this.cargoCount = cargoCount;
    }

    public Map<String, Integer> getMyWaybillCount() {
        return myWaybillCount;
    }

    public void setMyWaybillCount(Map<String, Integer> myWaybillCount) {
        this.myWaybillCount = myWaybillCount;
    }

    /**
     * Defaults to 0 when never set.
     */
    public int getPipelineCount() {
        return pipelineCount;
    }

    public void setPipelineCount(int pipelineCount) {
        this.pipelineCount = pipelineCount;
    }
}
