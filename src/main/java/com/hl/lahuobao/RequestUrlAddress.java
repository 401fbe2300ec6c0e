/*
 * Holds string constants for server request paths, several of which carry an out=json query
 * parameter, plus one absolute prefix for file addresses.
 */
package com.hl.lahuobao;

/**
 * Title: RequestUrlAddress
 * Description: <p>请求地址通用操作类</p>
 */
public class RequestUrlAddress {
    /**
     * 检查更新接口
     */

    public static final String UPDATE_VERSION = "/mobile/android-version.html?out=json";

    /**
     * 获取开户结果的接口
     */
    public static final String CHECK_CERTIFICATION_STATE = "user/user-get.html?out=json";

    /**
     * 不购买保险的接口
     */
    public static final String NOT_BUY_INSURANCE_URL_CARGOOWNER = "/insurance/cargo-owner/skip-insurance.html?out=json";

    /**
     * 购买保险的接口(货主端)
     */
    public static final String BUY_INSURANCE_URL_CARGOOWNER = "/insurance/cargo-owner/pay-insurance-mobile.html";
    
    /**
     * 购买保险的接口(运单端)
     */
    public static final String BUY_INSURANCE_REQUEST = "/insurance/pay-insurance.html?out=json";
    
    /**
     * 购买保险的界面(运单端)
     */
    public static final String BUY_INSURANCE_URL = "/insurance/driver/pay-insurance-mobile.html";


    /**
     * Unlike the paths above, this is a full absolute prefix ending in a slash, so a file key can
     * be appended to it directly.
     */
    public static final String FILE_PREFIX = "http://files.oss.example/";
}
