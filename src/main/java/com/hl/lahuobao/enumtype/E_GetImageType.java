/*
 * Two image sources, camera and gallery, each returning a plain int code, 1 or 2, from getValue.
 */
package com.hl.lahuobao.enumtype;

/**
 * describe: 获取图片方式
 */
public enum E_GetImageType {
    CAMERA{
        @Override
        public int getValue() {
            return 1;
        }
    }, GALLERY{
        @Override
        public int getValue() {
            return 2;
        }
    };
    public abstract int getValue();
}
