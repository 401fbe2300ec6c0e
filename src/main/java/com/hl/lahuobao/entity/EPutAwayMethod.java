/*
 * Lists three listing modes (immediate, held back and scheduled), coded 1, 2 and 3 through
 * constant-specific getValue overrides, with labels from getName.
 */
package com.hl.lahuobao.entity;

/**
 * 上架处理
 */
public enum EPutAwayMethod {

    RIGHT_NOW {
        @Override
        public String getName() {
            return "立刻上架";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    TEMP {
        @Override
        public String getName() {
            return "暂不上架";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    APPOINTMENT {
        @Override
        public String getName() {
            return "预约上架";
        }

        @Override
        public Short getValue() {
            return 3;
        }
    };

    /**
     * Codes are fixed inside each constant, not derived from ordinal(), so reordering the
     * constants does not change them.
     */
    public abstract String getName();

    public abstract Short getValue();
}
