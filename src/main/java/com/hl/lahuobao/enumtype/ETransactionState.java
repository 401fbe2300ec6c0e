/*
 * Two payment stages, in progress and finished, each with a Chinese label and a Short code;
 * PENDING is 1 and DONE is 2, one above ordinal().
 */
package com.hl.lahuobao.enumtype;

public enum ETransactionState {
    PENDING{
        @Override
        public String getName() {
            return "正在付款";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    DONE{
        @Override
        public String getName() {
            return "付款完成";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    };
    public abstract String getName();
    public abstract Short getValue();
}
