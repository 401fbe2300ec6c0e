/*
 * Holds one vehicle record: owning organization and user ids, vehicle number, driving-license scan
 * image path, type and length as id-plus-name pairs, load capacity, and two Short state codes. The
 * vehicle number and the image path are trimmed on set; the type and length names are stored
 * untrimmed.
 */
package com.hl.lahuobao.entity;

import java.math.BigDecimal;

public class Vehicle extends BaseEntity {
	private Integer vehicleId;

	private Integer organizationId;

	private String vehicleNo;

	/**
	 * 行驶证扫描图片地址
	 */
	private String drivingImg;

	/**
	 * 用户ID
	 */
	private Integer userId;

	/**
	 * 车型
	 */
	private Integer vehicleTypeId;

	/**
	 * 车型名称
	 */
	private String vehicleTypeName;

	/**
	 * 车长ID
	 */
	private Integer vehicleLengthId;

	/**
	 * 车长名称
	 */
	private String vehicleLengthName;

	/**
	 * 载重
	 */
	private BigDecimal loadWeight;

	/**
	 * 车辆状态
	 */
	private Short state;

	/**
	 * 车辆认证状态
	 */
	private Short validateState;

	public Integer getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(Integer vehicleId) {
		this.vehicleId = vehicleId;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	/**
	 * Trims, so " AB123 " and "AB123" store the same value; null stays null.
	 */
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo == null ? null : vehicleNo.trim();
	}

	public String getDrivingImg() {
		return drivingImg;
	}

	public void setDrivingImg(String drivingImg) {
		this.drivingImg = drivingImg == null ? null : drivingImg.trim();
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getVehicleTypeId() {
		return vehicleTypeId;
	}

	public void setVehicleTypeId(Integer vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	/**
	 * Name and id are set separately, so a caller must keep vehicleTypeName matching
	 * vehicleTypeId.
	 */
	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}

	public Integer getVehicleLengthId() {
		return vehicleLengthId;
	}

	public void setVehicleLengthId(Integer vehicleLengthId) {
		this.vehicleLengthId = vehicleLengthId;
	}

	public String getVehicleLengthName() {
		return vehicleLengthName;
	}

	/**
	 * Stored untrimmed, unlike VehicleLength.setVehicleLengthName, which trims the same kind of
	 * name.
	 */
	public void setVehicleLengthName(String vehicleLengthName) {
		this.vehicleLengthName = vehicleLengthName;
	}

	public BigDecimal getLoadWeight() {
		return loadWeight;
	}

	/**
	 * Capacity is stored as given; no unit or range is enforced.
	 */
	public void setLoadWeight(BigDecimal loadWeight) {
		this.loadWeight = loadWeight;
	}

	public Short getState() {
		return state;
	}

	public void setState(Short state) {
		this.state = state;
	}

	public Short getValidateState() {
		return validateState;
	}

	/**
	 * validateState is separate from state; each is a Short code with no range check here.
	 */
	public void setValidateState(Short validateState) {
		this.validateState = validateState;
	}
}
