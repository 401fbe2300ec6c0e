/*
 * Lists two insurance policy states: not purchased (1) and policy issued (2). Each has a Chinese
 * name and a Short value in declaration order.
 */
package com.hl.lahuobao.enumtype;

/**
 * 保险保单状态
 * 
 * 
 */
public enum EPolicyState {

    /**
     * 未购买
     */
    PENDING {
        // There is no @Override, yet this implements the abstract getName.
        public String getName() {
            return "未购买";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    /**
     * 已出保单
     */
    OUT {
        public String getName() {
            return "已出保单";
        }

        @Override
        public Short getValue() {
            // With only two states, the value is always ordinal()+1.
            return 2;
        }
    };

    /**
     * 获取状态名称
     *
     * @return
     */
    public abstract String getName();

    /**
     * 获取枚举类型值
     * 
     * @return
     */
    public abstract Short getValue();
}
