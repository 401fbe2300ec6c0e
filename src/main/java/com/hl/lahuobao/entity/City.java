/*
 * Holds one region of the region tree, linked to its parent through parentId, with getters for
 * code, name and parent code. The six-argument constructor builds list entries by hand, while the
 * empty constructor leaves every field null.
 */
package com.hl.lahuobao.entity;

/**
 * 城市
 */
public class City extends BaseEntity {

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

    public City() {
    }

    /**
     * 用于列表中的“不限”条目，第3、4个参数不保存
     */
    public City(String regionCode, String regionName, String unused1, String unused2, String parentId, Short level) {
        this.regionCode = regionCode;
        this.regionName = regionName;
        this.parentId = parentId;
        this.level = level;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getParentId() {
        return parentId;
    }
}
