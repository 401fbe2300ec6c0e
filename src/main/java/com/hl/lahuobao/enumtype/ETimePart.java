/*
 * Splits a day into two halves, each with a Chinese label and a Short code: 1 for AM and 2 for PM.
 */
package com.hl.lahuobao.enumtype;

public enum ETimePart {
    AM{
        @Override
        public String getName() {
            return "上午";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    PM{
        @Override
        public String getName() {
            return "下午";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    };
    public abstract String getName();
    public abstract Short getValue();
}
