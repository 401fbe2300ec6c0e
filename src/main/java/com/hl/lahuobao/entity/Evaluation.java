/*
 * Holds one rating from one organization to another for a cargo, with a type, a raw value and a
 * text note; getStarNumber turns the raw value into a star count from 0 to 5.
 */
package com.hl.lahuobao.entity;

public class Evaluation extends BaseEntity {
    private Integer evaluationId;

    private Integer fromOrganizationId;

    private Integer toOrganizationId;

    /**
     * Linked rater organization, set independently of fromOrganizationId.
     */
    private Organization fromOrganization;

    /**
     * 评价类型
     */
    private Short type;

    /**
     * 评价值
     */
    private Short evaluationValue;

    /**
     * 星级说明
     */
    private Integer starNumber;

    /**
     * 货源ID
     */
    private Integer cargoId;

    /**
     * 评价内容
     */
    private String note;

    /**
     * Maps evaluationValue into 20-point bands: 1 to 20 gives 1 star, 21 to 40 gives 2, and so on
     * up to 81 to 100, which gives 5. Null, zero, negative values and values above 100 give 0. For
     * example, 55 yields 3 and 20 yields 1. The result is also written into the starNumber field,
     * which has no setter, so the field only reflects the last call.
     */
    public Integer getStarNumber() {
        // Null is treated as 0, so the comparisons below never unbox a null.
        Short averageValue = evaluationValue == null ? 0 : evaluationValue;
        starNumber = 0;
        if (averageValue > 0 && averageValue <= 20) {
            starNumber = 1;
        }
        if (averageValue > 20 && averageValue <= 40) {
            starNumber = 2;
        }
        if (averageValue > 40 && averageValue <= 60) {
            starNumber = 3;
        }
        if (averageValue > 60 && averageValue <= 80) {
            starNumber = 4;
        }
        if (averageValue > 80 && averageValue <= 100) {
            starNumber = 5;
        }

        return starNumber;
    }

    public Integer getCargoId() {
        return cargoId;
    }

    public void setCargoId(Integer cargoId) {
        this.cargoId = cargoId;
    }

    public Integer getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(Integer evaluationId) {
        this.evaluationId = evaluationId;
    }

    public Organization getFromOrganization() {
        return fromOrganization;
    }

    public void setFromOrganization(Organization fromOrganization) {
        this.fromOrganization = fromOrganization;
    }

    public Integer getFromOrganizationId() {
        return fromOrganizationId;
    }

    public void setFromOrganizationId(Integer fromOrganizationId) {
        this.fromOrganizationId = fromOrganizationId;
    }

    public Integer getToOrganizationId() {
        return toOrganizationId;
    }

    public void setToOrganizationId(Integer toOrganizationId) {
        this.toOrganizationId = toOrganizationId;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Short getEvaluationValue() {
        return evaluationValue;
    }

    public void setEvaluationValue(Short evaluationValue) {
        this.evaluationValue = evaluationValue;
    }

    public String getNote() {
        return note;
    }

    /**
     * Trims the note; null stays null.
     */
    public void setNote(String note) {
        this.note = note == null ? null : note.trim();
    }
}
