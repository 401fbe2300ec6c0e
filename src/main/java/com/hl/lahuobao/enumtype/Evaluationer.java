/*
 * Two evaluation directions, each with a Chinese party label and a signed int value.
 */
package com.hl.lahuobao.enumtype;

/**
 * 说明：评价者
 */
public enum Evaluationer {
    /**
     * ToDriver returns -1 and ToCargoOwner returns 1, so the sign alone tells the two directions
     * apart.
     */
    ToDriver{
        @Override
        public String getName() {
            return "车主";
        }

        @Override
        public int getValue() {
            return -1;
        }
    },
    ToCargoOwner{
        @Override
        public String getName() {
            return "货主";
        }

        @Override
        public int getValue() {
            return 1;
        }
    };

    public abstract String getName();
    public abstract int getValue();
}
