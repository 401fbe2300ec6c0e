/*
 * Holds search filters for cargo listings: free-text origin and destination, vehicle type and
 * length ids, ids for load time, weight and volume choices, and a cargo owner string. Every field
 * is a nullable wrapper or string stored as given, with no trimming or validation.
 */
package com.hl.lahuobao.entity;

public class CargoSearchCondition extends BaseEntity {

    /**
     * These are plain strings here, unlike Cargo's CargoFrom and CargoTo objects.
     */
    private String from;

    private String to;

    /**
     * 车型Id
     */
    private Integer vehicleTypeId;

    /**
     * 车长Id
     */
    private Integer vehicleLengthId;

    /**
     * 装货日期
     */
    private Integer loadTimeId;

    /**
     * 货物重量
     */
    private Integer weightId;

    /**
     * 体积
     */
    private Integer volumeId;

    /**
     * 货主
     */
    private String cargoOwner;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Returns an Integer id for a load-time choice, not a date string like Cargo's loadTimeDate.
     */
    public Integer getLoadTimeId() {
        return loadTimeId;
    }

    public void setLoadTimeId(Integer loadTimeId) {
        this.loadTimeId = loadTimeId;
    }

    public Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(Integer vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public Integer getVehicleLengthId() {
        return vehicleLengthId;
    }

    public void setVehicleLengthId(Integer vehicleLengthId) {
        this.vehicleLengthId = vehicleLengthId;
    }

    /**
     * Weight and volume filters are Integer ids, not the BigDecimal amounts that Cargo stores.
     */
    public Integer getWeightId() {
        return weightId;
    }

    public void setWeightId(Integer weightId) {
        this.weightId = weightId;
    }

    public Integer getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(Integer volumeId) {
        this.volumeId = volumeId;
    }

    public String getCargoOwner() {
        return cargoOwner;
    }

    public void setCargoOwner(String cargoOwner) {
        this.cargoOwner = cargoOwner;
    }
}
