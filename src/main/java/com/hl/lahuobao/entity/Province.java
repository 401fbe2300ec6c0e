/*
 * Holds a province's region code, name, parent code and level, with getters for the code and name
 * only.
 */
package com.hl.lahuobao.entity;

/**
 * 省份
 */
public class Province extends BaseEntity {

    /**
     * 地区编码
     */
    private String regionCode;

    /**
     * 地区名称
     */
    private String regionName;

    /**
     * 上级地区编码
     */
    private String parentId;

    /**
     * 级别
     */
    private Short level;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }
}
