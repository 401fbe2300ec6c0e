/*
 * Three character encodings, each returning from getString a charset name that Charset.forName and
 * String.getBytes accept, since charset names ignore case.
 */
package com.hl.lahuobao.enumtype;

/**
 * describe: 编码方式
 */
public enum E_Encoding {
    UTF_8{
        @Override
        public String getString() {
            return "utf-8";
        }
    }, GB2312{
        @Override
        public String getString() {
            return "GB2312";
        }
    }, GBK{
        @Override
        public String getString() {
            return "GBK";
        }
    };

    public abstract String getString();
}
