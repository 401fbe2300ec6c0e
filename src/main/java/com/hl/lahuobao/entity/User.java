/*
 * Holds a user's id, ID-card number and validation state, each with a getter and a setter.
 * HttpHelp.updateUserState saves the validation state to preferences.
 */
package com.hl.lahuobao.entity;

/**
 * 用户
 */
public class User extends BaseEntity {

    /**
     * 用户ID
     */
    private Integer userId;

    /**
     * 身份证号
     */
    private String idcard;

    /**
     * 认证状态（EValidateState）
     */
    private Short validateState;

    /**
     * Boxed types let each field stay null when no value is present.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public Short getValidateState() {
        return validateState;
    }

    public void setValidateState(Short validateState) {
        this.validateState = validateState;
    }
}
