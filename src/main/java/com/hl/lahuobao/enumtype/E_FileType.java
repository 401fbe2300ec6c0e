/*
 * Six file kinds (a script, a web page and four image formats), each returning its lowercase
 * extension without a leading dot from getString.
 */
package com.hl.lahuobao.enumtype;

public enum E_FileType {
    JAVASCRIPT{
        @Override
        public String getString() {
            return "js";
        }
    }, HTML{
        @Override
        public String getString() {
            return "html";
        }
    }, JPEG{
        @Override
        public String getString() {
            return "jpeg";
        }
    }, JPG{
        @Override
        public String getString() {
            return "jpg";
        }
    }, PNG{
        @Override
        public String getString() {
            return "png";
        }
    }, GIF{
        @Override
        public String getString() {
            return "gif";
        }
    };

    public abstract String getString();
}
