/*
 * Three button actions whose getString returns a lowercase word; DEL returns delete and EDI
 * returns edit rather than their constant names.
 */
package com.hl.lahuobao.enumtype;

public enum E_RIGHTBUTTON_TYPE {
    ADD{
        @Override
        public String getString() {
            return "add";
        }
    }, DEL{
        @Override
        public String getString() {
            return "delete";
        }
    },EDI{
        @Override
        public String getString() {
            return "edit";
        }
    }
    ;

    public abstract String getString();
}
