/*
 * Lists three cargo measurement units (ton, cubic metre, whole truckload), each with a Chinese
 * name and a Short value of 1 to 3 in declaration order.
 */
package com.hl.lahuobao.enumtype;

/**
 * 货源 单位
 * 
 * 
 */
public enum ECargoUnit {

    TON {
        // There is no @Override, but this still implements the abstract getName, as it does in
        // each constant.
        public String getName() {
            return "吨";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    CBM {
        public String getName() {
            return "方";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    CARLOAD {
        public String getName() {
            // Unlike the other two units, which are measures of quantity, this label names a
            // whole-vehicle load.
            return "整车";
        }

        @Override
        public Short getValue() {
            // The value equals ordinal()+1 here too: CARLOAD has ordinal 2 and value 3.
            return 3;
        }
    };

    /**
     * 获取单位 名称
     * 
     * @return
     */
    public abstract String getName();

    /**
     * 获取枚举类型 值
     * 
     * @return
     */
    public abstract Short getValue();
}
