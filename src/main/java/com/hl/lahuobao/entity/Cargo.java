/*
 * Holds one cargo listing: identifiers, goods and vehicle requirements, loading schedule, pricing
 * and quotation rules, prepayment, insurance, state and shelf timing, plus linked sender,
 * receiver, quotation, policy and owner objects. Most accessors store and return values unchanged;
 * only cargoName and note are trimmed on set. Pipeline membership is kept two ways: a single
 * pipelineId, and a pipelineIdList that addPipeline grows. getUnitName derives a display name from
 * the stored unit code by scanning the ECargoUnit constants. The extend table inherited from
 * BaseEntity can carry extra data.
 */
package com.hl.lahuobao.entity;

import com.hl.lahuobao.enumtype.ECargoUnit;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Cargo extends BaseEntity {
    /**
     * ID
     */
    private Integer cargoId;

    /**
     * 商城ID
     */
    private Integer pipelineId;

    /**
     * 所有者
     */
    private Integer organizationId;

    /**
     * Owning organization object, set apart from organizationId; nothing here checks that its id
     * matches organizationId.
     */
    private Organization organization;

    /**
     * 货物名称
     */
    private String cargoName;

    /**
     * 包装ID
     */
    private Integer packagingTypeId;

    /**
     * 包装名称
     */
    private String packagingTypeName;

    /**
     * 付款方式
     */
    private Short paymentMethod;

    /**
     * 货物重量
     */
    private BigDecimal weight;

    /**
     * 体积
     */
    private BigDecimal volume;

    /**
     * 车型Id
     */
    private Integer vehicleTypeId;

    /**
     * 车型名称
     */
    private String vehicleTypeName;

    /**
     * 车长Id
     */
    private Integer vehicleLengthId;

    /**
     * 车长名称
     */
    private String vehicleLengthName;

    /**
     * 装货日期
     */
    private String loadTimeDate;

    /**
     * 装货时段
     */
    private Short loadTimePart;

    /**
     * 允许一口价（true表示允许，false、null表示不允许）
     */
    private Boolean allowBuyNow;

    /**
     * 允许报价（true表示允许，false、null表示不允许）
     */
    private Boolean allowQuotation;

    /**
     * 仅限通道（true表示允许，false、null表示不允许）
     */
    private Boolean onlyPipeline;

    /**
     * 一口价
     */
    private BigDecimal buyNow;

    /**
     * 成交价格
     */
    private BigDecimal workoutPrice;

    /**
     * 数量单位
     */
    private Short unit;

    /**
     * 报价截止时间
     */
    private String quotationEndtime;

    /**
     * 允许报价次数
     */
    private Short quotationCount;

    /**
     * 是否有预付款
     */
    private Short hasPrepayment;

    /**
     * 预付款
     */
    private BigDecimal prepayment;

    /**
     * 保险方式
     */
    private Short insuranceType;

    /**
     * 状态
     */
    private Short state;

    /**
     * 审核状态
     */
    private Short approvalState;

    /**
     * 上线时间
     */
    private String onlineTime;

    /**
     * 备注
     */
    private String note;

    /**
     * 发货方
     */
    private CargoFrom from;

    /**
     * 收货方
     */
    private CargoTo to;

    /**
     * 报价
     */
    private Quotation quotation;

    /**
     * 保险
     */
    private Policy policy;

    /**
     * 是否关注
     */
    private Boolean watched;

    /**
     * 商城id列表
     */
    private ArrayList<Integer> pipelineIdList = new ArrayList<Integer>();

    /**
     * 是否用商城中标
     */
    private Boolean invitePipeline;

    /**
     * 下架时间
     */
    private String offlineTime;

    /**
     * 上架方式
     */
    private Short shelfType;

    /**
     * Single pipeline id, independent of pipelineIdList; setting one does not update the other.
     */
    public Integer getPipelineId() {
        return pipelineId;
    }

    public void setPipelineId(Integer pipelineId) {
        this.pipelineId = pipelineId;
    }

    /**
     * Returns null when the watch status was never set, so callers unboxing to boolean need a null
     * check first.
     */
    public Boolean getWatched() {
        return watched;
    }

    public void setWatched(Boolean watched) {
        this.watched = watched;
    }

    public Integer getCargoId() {
        return cargoId;
    }

    public void setCargoId(Integer cargoId) {
        this.cargoId = cargoId;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getCargoName() {
        return cargoName;
    }

    /**
     * Trims surrounding whitespace, so "  steel  " is stored as "steel"; null stays null instead
     * of throwing.
     */
    public void setCargoName(String cargoName) {
        this.cargoName = cargoName == null ? null : cargoName.trim();
    }

    public Integer getPackagingTypeId() {
        return packagingTypeId;
    }

    public void setPackagingTypeId(Integer packagingTypeId) {
        this.packagingTypeId = packagingTypeId;
    }

    public String getPackagingTypeName() {
        return packagingTypeName;
    }

    /**
     * Stored as given, unlike PackagingType, whose setter trims the same kind of name.
     */
    public void setPackagingTypeName(String packagingTypeName) {
        this.packagingTypeName = packagingTypeName;
    }

    public Short getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Short paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    /**
     * Stored as given; no check for negative or zero weight is made here.
     */
    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getVolume() {
        return volume;
    }

    public void setVolume(BigDecimal volume) {
        this.volume = volume;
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

    public void setVehicleLengthName(String vehicleLengthName) {
        this.vehicleLengthName = vehicleLengthName;
    }

    public String getLoadTimeDate() {
        return loadTimeDate;
    }

    /**
     * The date is kept as a raw string; no format is parsed or checked here.
     */
    public void setLoadTimeDate(String loadTimeDate) {
        this.loadTimeDate = loadTimeDate;
    }

    public Short getLoadTimePart() {
        return loadTimePart;
    }

    public void setLoadTimePart(Short loadTimePart) {
        this.loadTimePart = loadTimePart;
    }

    public Boolean getAllowBuyNow() {
        return allowBuyNow;
    }

    public void setAllowBuyNow(Boolean allowBuyNow) {
        this.allowBuyNow = allowBuyNow;
    }

    public Boolean getAllowQuotation() {
        return allowQuotation;
    }

    public void setAllowQuotation(Boolean allowQuotation) {
        this.allowQuotation = allowQuotation;
    }

    public Boolean getOnlyPipeline() {
        return onlyPipeline;
    }

    public void setOnlyPipeline(Boolean onlyPipeline) {
        this.onlyPipeline = onlyPipeline;
    }

    /**
     * The buy-now price is stored independently of allowBuyNow; nothing here ties a set price to
     * that flag.
     */
    public BigDecimal getBuyNow() {
        return buyNow;
    }

    public void setBuyNow(BigDecimal buyNow) {
        this.buyNow = buyNow;
    }

    public BigDecimal getWorkoutPrice() {
        return workoutPrice;
    }

    public void setWorkoutPrice(BigDecimal workoutPrice) {
        this.workoutPrice = workoutPrice;
    }

    public Short getUnit() {
        return unit;
    }

    /**
     * Scans ECargoUnit.values() in declaration order and returns the name of the first constant
     * whose getValue() compares == to the stored unit. If no constant matches, the starting empty
     * string is returned, so callers get "" rather than null for an unknown code.
     */
    public String getUnitName() {
        String unitName = "";
        // The loop variable named unit shadows the field, which is why the stored value is read
        // through getUnit().
        for (ECargoUnit unit : ECargoUnit.values()) {
            if (unit.getValue() == getUnit()) {
                unitName = unit.getName();
                break;
            }
        }

        return unitName;
    }


    public void setUnit(Short unit) {
        this.unit = unit;
    }

    /**
     * The end time is kept as a raw string and is not compared with any clock here.
     */
    public String getQuotationEndtime() {
        return quotationEndtime;
    }

    public void setQuotationEndtime(String quotationEndtime) {
        this.quotationEndtime = quotationEndtime;
    }

    public Short getQuotationCount() {
        return quotationCount;
    }

    public void setQuotationCount(Short quotationCount) {
        this.quotationCount = quotationCount;
    }

    public Short getHasPrepayment() {
        return hasPrepayment;
    }

    /**
     * hasPrepayment is a Short code and prepayment an amount; the two are set separately and never
     * cross-checked.
     */
    public void setHasPrepayment(Short hasPrepayment) {
        this.hasPrepayment = hasPrepayment;
    }

    public BigDecimal getPrepayment() {
        return prepayment;
    }

    public void setPrepayment(BigDecimal prepayment) {
        this.prepayment = prepayment;
    }

    public Short getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(Short insuranceType) {
        this.insuranceType = insuranceType;
    }

    public Short getState() {
        return state;
    }

    public void setState(Short state) {
        this.state = state;
    }

    public Short getApprovalState() {
        return approvalState;
    }

    public void setApprovalState(Short approvalState) {
        this.approvalState = approvalState;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getNote() {
        return note;
    }

    /**
     * Trims like setCargoName, so a note of only spaces becomes an empty string, not null.
     */
    public void setNote(String note) {
        this.note = note == null ? null : note.trim();
    }


    /**
     * Sender and receiver are separate CargoFrom and CargoTo objects, whereas CargoSearchCondition
     * uses plain strings for from and to.
     */
    public CargoFrom getFrom() {
        return from;
    }

    public void setFrom(CargoFrom from) {
        this.from = from;
    }

    public CargoTo getTo() {
        return to;
    }

    public void setTo(CargoTo to) {
        this.to = to;
    }

    public Policy getPolicy() {
        return policy;
    }

    public void setPolicy(Policy policy) {
        this.policy = policy;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter this cargo's list. There is
     * no setter, so the list object itself is never replaced.
     */
    public ArrayList<Integer> getPipelineIdList() {
        return pipelineIdList;
    }

    /**
     * 设置商城
     */
    public void addPipeline(Integer pipelineId) {
        // Appends without checking for duplicates or null, so adding 5 twice leaves [5, 5].
        this.pipelineIdList.add(pipelineId);
    }

    /**
     * shelfType is a Short code; nothing here validates it against any enum.
     */
    public void setShelfType(Short shelfType) {
        this.shelfType = shelfType;
    }

    public Short getShelfType() {
        return shelfType;
    }

    /**
     * May return null; nothing is loaded lazily here, unlike BaseEntity.getExtend.
     */
    public Organization getOrganization() {
        return organization;
    }

    public Quotation getQuotation() {
        return quotation;
    }

    public void setInvitePipeline(Boolean invitePipeline) {
        this.invitePipeline = invitePipeline;
    }

    public Boolean getInvitePipeline() {
        return invitePipeline;
    }
    /**
     * The offline time is a raw string set apart from onlineTime; their order is not checked.
     */
    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    /**
     * Replaces the linked organization only; organizationId is left unchanged.
     */
    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    /**
     * Replaces the linked quotation without touching other pricing fields such as workoutPrice.
     */
    public void setQuotation(Quotation quotation) {
        this.quotation = quotation;
    }

}
