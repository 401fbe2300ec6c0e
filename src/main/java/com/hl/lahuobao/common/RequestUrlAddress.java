/*
 * Full request URLs, each with out=json, for the version-update check and the user
 * certification-state lookup.
 */
package com.hl.lahuobao.common;

public class RequestUrlAddress {
    public static final String UPDATE_VERSION = "https://www.freight-portal.example".concat("/mobile/android-version-new.html?out=json");

    public static final String CHECK_CERTIFICATION_STATE = "https://www.freight-portal.example".concat("/user/user-get.html?out=json");
}
