/*
 * Holds one vehicle length option as an id and a name; the name setter trims and passes null
 * through, while the id is stored as given.
 */
package com.hl.lahuobao.entity;

/**
 * 车长
 */
public class VehicleLength extends BaseEntity {

    /**
     * ID
     */
    private Integer vehicleLengthId;

    /**
     * 车长名称
     */
    private String vehicleLengthName;

    public Integer getVehicleLengthId() {
        return vehicleLengthId;
    }

    public void setVehicleLengthId(Integer vehicleLengthId) {
        this.vehicleLengthId = vehicleLengthId;
    }

    public String getVehicleLengthName() {
        return vehicleLengthName;
    }

    public void setVehicleLengthName(String vehicleLengthName) {
        this.vehicleLengthName = vehicleLengthName == null ? null : vehicleLengthName.trim();
    }
}
