/*
 * Lists three operation kinds. Each returns a capitalised English word through getName and an int
 * value of 1 to 3 in declaration order.
 */
package com.hl.lahuobao.enumtype;

/**
 * 操作类型：Read,Edit,Add
 * 
 * 
 */
public enum EOperationType {

    ADD {
        @Override
        public String getName() {
            // getName gives "Add" while name() gives "ADD". valueOf(getName()) therefore throws
            // IllegalArgumentException; only valueOf(name()) round-trips.
            return "Add";
        }

        @Override
        public int getValue() {

            // The value equals ordinal()+1: ADD 1, EDIT 2, READ 3.
            return 1;
        }
    },

    EDIT {
        @Override
        public String getName() {
            return "Edit";
        }

        @Override
        public int getValue() {

            return 2;
        }
    },

    READ {
        @Override
        public String getName() {
            return "Read";
        }

        @Override
        public int getValue() {
            return 3;
        }
    };

    /**
     * 获取枚举值名称
     *
     * @return
     */
    public abstract String getName();

    /**
     * 获取枚举值数值
     *
     * @return
     */
    public abstract int getValue();
}
