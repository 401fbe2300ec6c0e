/*
 * Holds one packaging type as an id and a name; the name setter trims, so " box " becomes "box",
 * while null stays null.
 */
package com.hl.lahuobao.entity;

/**
 * 货物包装类型
 */
public class PackagingType extends BaseEntity {

    /**
     * ID
     */
    private Integer packagingTypeId;

    /**
     * 包装类型名称
     */
    private String packagingTypeName;

    public String getPackagingTypeName() {
        return packagingTypeName;
    }

    public void setPackagingTypeName(String packagingTypeName) {
        this.packagingTypeName = packagingTypeName == null ? null : packagingTypeName.trim();
    }

    public Integer getPackagingTypeId() {
        return packagingTypeId;
    }

    /**
     * The id is stored as given, without checks.
     */
    public void setPackagingTypeId(Integer packagingTypeId) {
        this.packagingTypeId = packagingTypeId;
    }
}
