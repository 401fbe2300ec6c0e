/*
 * Links one cargo id to one pipeline id and a quotation id; all three are nullable wrappers stored
 * exactly as given, with no checks.
 */
package com.hl.lahuobao.entity;

public class CargoPipeline extends BaseEntity {

    private Integer cargoId;

    private Integer pipelineId;

    private Integer quotationId;

    public Integer getCargoId() {
        return cargoId;
    }

    public void setCargoId(Integer cargoId) {
        this.cargoId = cargoId;
    }

    public Integer getPipelineId() {
        return pipelineId;
    }

    public void setPipelineId(Integer pipelineId) {
        this.pipelineId = pipelineId;
    }

    public Integer getQuotationId() {
        return quotationId;
    }

    public void setQuotationId(Integer quotationId) {
        this.quotationId = quotationId;
    }
}
