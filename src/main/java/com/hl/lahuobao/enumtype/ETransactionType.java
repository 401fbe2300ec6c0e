/*
 * Classifies money movements as goods payment received, deposit paid, goods payment made and
 * deposit returned, each with a Chinese label and a Short code from 1 to 4.
 */
package com.hl.lahuobao.enumtype;

public enum ETransactionType {
    IN{
        @Override
        public String getName() {
            return "收入货款";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    DEPOSIT{
        @Override
        public String getName() {
            return "交易保证金";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    OUT{
        @Override
        public String getName() {
            return "支出货款";
        }

        @Override
        public Short getValue() {
            return 3;
        }
    },
    /**
     * Codes are fixed per constant rather than taken from ordinal(), so stored numbers keep their
     * meaning even if the declaration order changes.
     */
    RETURN_DEPOSIT{
        @Override
        public String getName() {
            return "保证金返还";
        }

        @Override
        public Short getValue() {
            return 4;
        }
    };
    public abstract String getName();
    public abstract Short getValue();
}
