/*
 * Two evaluation kinds with int codes starting at 0, so getType equals ordinal(): CARGOOWNER is 0
 * and DRIVER is 1.
 */
package com.hl.lahuobao.enumtype;

/**
 * 说明：评价类型
 */
public enum  EvaluationType {
    CARGOOWNER{
        @Override
        public int getType() {
            return 0;
        }
    },
    DRIVER{
        @Override
        public int getType() {
            return 1;
        }
    };

    public abstract int getType();
}
