/*
 * Holds one insurance policy tied to a cargo id: insured amount and fee, a Short state and a
 * String status, several reference codes, the insured goods name, a date and the insured party.
 * Every String setter trims and passes null through, while the numeric and Short setters store
 * values as given.
 */
package com.hl.lahuobao.entity;

import java.math.BigDecimal;

public class Policy extends BaseEntity {
    private Integer policyId;

    private Integer cargoId;

    private BigDecimal insuredAmount;

    private BigDecimal policyFee;

    /**
     * The Short state and the String status are separate fields; nothing here keeps them
     * consistent.
     */
    private Short state;

    private String cAppNo;

    private String cOrderNo;

    private String guaranteeNo;

    private String status;

    private String chCode;

    private String cPickNo;

    /**
     * 投保货物名称
     */
    private String cargoType;

    /**
     * 投保日期
     */
    private String transDate;

    /**
     * 被保险人名称
     */
    private String insuredName;

    public Integer getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public Integer getCargoId() {
        return cargoId;
    }

    public void setCargoId(Integer cargoId) {
        this.cargoId = cargoId;
    }

    /**
     * Amount and fee are stored independently; no fee is computed from the insured amount here.
     */
    public BigDecimal getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(BigDecimal insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public BigDecimal getPolicyFee() {
        return policyFee;
    }

    public void setPolicyFee(BigDecimal policyFee) {
        this.policyFee = policyFee;
    }

    public Short getState() {
        return state;
    }

    public void setState(Short state) {
        this.state = state;
    }

    /**
     * The accessors for cAppNo, cOrderNo and cPickNo capitalize the leading c, so
     * java.beans.Introspector reports the property as CAppNo rather than the field name.
     */
    public String getCAppNo() {
        return cAppNo;
    }

    /**
     * Trims, so " A1 " is stored as "A1".
     */
    public void setCAppNo(String cAppNo) {
        this.cAppNo = cAppNo == null ? null : cAppNo.trim();
    }

    public String getCOrderNo() {
        return cOrderNo;
    }

    public void setCOrderNo(String cOrderNo) {
        this.cOrderNo = cOrderNo == null ? null : cOrderNo.trim();
    }

    public String getGuaranteeNo() {
        return guaranteeNo;
    }

    public void setGuaranteeNo(String guaranteeNo) {
        this.guaranteeNo = guaranteeNo == null ? null : guaranteeNo.trim();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? null : status.trim();
    }

    public String getChCode() {
        return chCode;
    }

    public void setChCode(String chCode) {
        this.chCode = chCode == null ? null : chCode.trim();
    }

    public String getCPickNo() {
        return cPickNo;
    }

    public void setCPickNo(String cPickNo) {
        this.cPickNo = cPickNo == null ? null : cPickNo.trim();
    }

    public String getCargoType() {
        return cargoType;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType == null ? null : cargoType.trim();
    }

    public String getTransDate() {
        return transDate;
    }

    /**
     * The date is kept as a trimmed raw string and is not parsed.
     */
    public void setTransDate(String transDate) {
        this.transDate = transDate == null ? null : transDate.trim();
    }

    public String getInsuredName() {
        return insuredName;
    }

    /**
     * Trimmed like the other strings, so an all-space name becomes an empty string.
     */
    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName == null ? null : insuredName.trim();
    }
}
