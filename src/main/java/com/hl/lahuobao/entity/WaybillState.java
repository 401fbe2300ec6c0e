/*
 * Holds one record of a waybill's state and action as a plain mutable bean, with one getter and
 * setter pair per field. No method here validates, converts or derives anything. The two text
 * fields therefore stay independent of the code and time fields unless whoever fills the bean sets
 * them too.
 */
package com.hl.lahuobao.entity;

public class WaybillState {
    private Integer waybillStateId;

    private Integer waybillId;

    /**
     * Boxed Short, so an unset state is null rather than 0. Compare it to Short values with
     * equals, since == on boxed Shorts compares references and matches only where Short.valueOf
     * happens to return a cached instance.
     */
    private Short waybillState;

    private Short waybillAction;

    /**
     * Kept as a raw String with no parsing or format check, so any text is accepted.
     */
    private String happenTime;

    private Integer userId;

    /**
     * Never computed from waybillAction in this class; a loader that wants both must set both, or
     * this stays null.
     */
    private String waybillActionText;

    /**
     * Like waybillActionText, this is not computed from happenTime here, so the two can disagree.
     */
    private String happenTimeText;

    public Integer getWaybillStateId() {
        return waybillStateId;
    }

    public void setWaybillStateId(Integer waybillStateId) {
        this.waybillStateId = waybillStateId;
    }

    public Integer getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(Integer waybillId) {
        this.waybillId = waybillId;
    }

    public Short getWaybillState() {
        return waybillState;
    }

    public void setWaybillState(Short waybillState) {
        this.waybillState = waybillState;
    }

    public Short getWaybillAction() {
        return waybillAction;
    }

    public void setWaybillAction(Short waybillAction) {
        this.waybillAction = waybillAction;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

	public String getWaybillActionText() {
		return waybillActionText;
	}

	public void setWaybillActionText(String waybillActionText) {
		this.waybillActionText = waybillActionText;
	}

    public String getHappenTimeText() {
        return happenTimeText;
    }

    public void setHappenTimeText(String happenTimeText) {
        this.happenTimeText = happenTimeText;
    }
}
