/*
 * Gives waybill progress states and evaluation filters for queries, each with a Chinese label and
 * a Short code. ALL, code -1, sits outside the 1 to 10 sequence, so codes do not follow ordinal:
 * ordinal 0 gives -1, and from ordinal 1 on each code equals its ordinal.
 */
package com.hl.lahuobao.enumtype;

/**
 * 说明：运单状态和已评价状态查询
 */
public enum EWaybillState {
    /**
     * Its label means all waybills; -1 keeps it apart from every state code from 1 to 10.
     */
    ALL{
        @Override
        public String getName() {
            return "全部运单";
        }

        @Override
        public Short getValue() {
            return -1;
        }
    },
    /**
     * Codes 1 to 6 follow the waybill's steps in order: generate, confirm, apply for receipt,
     * receive, confirm compensation, pay.
     */
    BEFORE_LOADING{
        @Override
        public String getName() {
            return "待生成运单";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    BEFORE_CONFIRM_WAYBILL{
        @Override
        public String getName() {
            return "待确认运单";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    BEFORE_GIVING_APPLY{
        @Override
        public String getName() {
            return "待申请收货";
        }

        @Override
        public Short getValue() {
            return 3;
        }
    },
    BEFORE_RECEIVED{
        @Override
        public String getName() {
            return "待收货";
        }

        @Override
        public Short getValue() {
            return 4;
        }
    },
    BEFORE_COMPENSATION{
        @Override
        public String getName() {
            return "待确认理赔";
        }

        @Override
        public Short getValue() {
            return 5;
        }
    },
    BEFORE_PAYMENT{
        @Override
        public String getName() {
            return "待付款";
        }

        @Override
        public Short getValue() {
            return 6;
        }
    },
    /**
     * COMMENT, CARGO_OWNER_COMMENT and DRIVER_COMMENT share the label 待评价, so getName cannot tell
     * them apart; only getValue (7, 8 or 9) does.
     */
    COMMENT{
        @Override
        public String getName() {
            return "待评价";
        }

        @Override
        public Short getValue() {
            return 7;
        }
    },
    CARGO_OWNER_COMMENT{
        @Override
        public String getName() {
            return "待评价";
        }

        @Override
        public Short getValue() {
            return 8;
        }
    },
    DRIVER_COMMENT{
        @Override
        public String getName() {
            return "待评价";
        }

        @Override
        public Short getValue() {
            return 9;
        }
    },
    /**
     * DONE has the highest code, 10.
     */
    DONE{
        @Override
        public String getName() {
            return "已完成";
        }

        @Override
        public Short getValue() {
            return 10;
        }
    };
    public abstract String getName();
    public abstract Short getValue();
}
