package com.hl.lahuobao.common;

public class RequestUrlAddress {
    public static final String UPDATE_VERSION = "http://www.freight-portal.example".concat("/mobile/android-version-new.html?out=json");

    public static final String CHECK_CERTIFICATION_STATE = "http://www.freight-portal.example".concat("/user/user-get.html?out=json");
}
