/*
 * Defines four cache-key constants with no fields or methods, so each one is identified only by
 * name() and ordinal().
 */
package com.hl.lahuobao.enumtype;

public enum ECacheKey {
	
	/**
     * 车型
     */
	VEHICLE_TYPE_LIST,
	/**
     * 车长
     */
    VEHICLE_LENGTH_LIST, 
    /**
     * 地区
     */
    REGION_LIST,
    /**
     * 包装类型
     */
    PACKAGING_TYPE_LIST;
    
    
    /**
     * An empty nested class. Inside ECacheKey the simple name resolves to this class rather than
     * to the top-level ECargoWeightRange enum.
     */
    public static class ECargoWeightRange {}
}
