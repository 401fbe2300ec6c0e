/*
 * Three image purposes (general, header and driving licence), with int codes from 1 to 3 in
 * declaration order.
 */
package com.hl.lahuobao.enumtype;

public enum E_SelectImageType {
    COMMON{
        @Override
        public int getValue() {
            return 1;
        }
    },HEADER{
        @Override
        public int getValue() {
            return 2;
        }
    },DRIVER_LICENCE{
        @Override
        public int getValue() {
            return 3;
        }
    };
    public abstract int getValue();
}
