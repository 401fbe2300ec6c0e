/*
 * Lists the fourteen operations that cargo owners, drivers or the system perform on a waybill,
 * from closing the deal through receipt, claims and payment. Each constant returns a Short code
 * from 1 to 14 and a Chinese text. The text comes from getText, where the sibling enums use
 * getName. Codes follow declaration order, so each code is ordinal plus one.
 */
package com.hl.lahuobao.enumtype;

/**
 * 说明：运单操作
 */
public enum EWaybillAction {
    DEAL{
        @Override
        public Short getValue() {
            return 1;
        }

        @Override
        public String getText() {
            return "确认成交";
        }
    },
    CONFIRM_LOADING{
        @Override
        public Short getValue() {
            return 2;
        }

        @Override
        public String getText() {
            return "货主修改运单";
        }
    },
    SKIP_LOADING{
        @Override
        public Short getValue() {
            return 3;
        }

        @Override
        public String getText() {
            return "货主生成运单";
        }
    },
    RECALL_WAYBILL{
        @Override
        public Short getValue() {
            return 4;
        }

        @Override
        public String getText() {
            return "货主撤回运单";
        }
    },
    CONFIRM_WAYBILL{
        @Override
        public Short getValue() {
            return 5;
        }

        @Override
        public String getText() {
            return "车主确认运单";
        }
    },
    /**
     * APPLY_RECEIVE (6) and CANCEL_APPLY_RECEIVING (7) form the driver's pair for requesting and
     * withdrawing a receipt application.
     */
    APPLY_RECEIVE{
        @Override
        public Short getValue() {
            return 6;
        }

        @Override
        public String getText() {
            return "车主申请收货";
        }
    },
    CANCEL_APPLY_RECEIVING{
        @Override
        public Short getValue() {
            return 7;
        }

        @Override
        public String getText() {
            return "车主取消申请";
        }
    },
    /**
     * APPLY_CLAIM (8), CANCEL_APPLY_CLAIM (9) and CONFIRM_CLAIM (10) cover a claim: the owner
     * raises or withdraws it and the driver accepts it.
     */
    APPLY_CLAIM{
        @Override
        public Short getValue() {
            return 8;
        }

        @Override
        public String getText() {
            return "货主申请理赔";
        }
    },
    CANCEL_APPLY_CLAIM{
        @Override
        public Short getValue() {
            return 9;
        }

        @Override
        public String getText() {
            return "货主取消理赔";
        }
    },
    CONFIRM_CLAIM{
        @Override
        public Short getValue() {
            return 10;
        }

        @Override
        public String getText() {
            return "车主确认理赔";
        }
    },
    /**
     * CONFIRM_RECEIVING (11) is the owner's manual receipt; AUTO_RECEIVE (12) has its own code, so
     * automatic and manual receipt stay distinguishable.
     */
    CONFIRM_RECEIVING{
        @Override
        public Short getValue() {
            return 11;
        }

        @Override
        public String getText() {
            return "货主确认收货";
        }
    },
    AUTO_RECEIVE{
        @Override
        public Short getValue() {
            return 12;
        }

        @Override
        public String getText() {
            return "自动确认收货";
        }
    },
    /**
     * PAY (13) is the owner paying freight, and RECEIVE_OFFLINE (14), the last code, is the driver
     * confirming that payment arrived.
     */
    PAY{
        @Override
        public Short getValue() {
            return 13;
        }

        @Override
        public String getText() {
            return "货主支付运费";
        }
    },
    RECEIVE_OFFLINE{
        @Override
        public Short getValue() {
            return 14;
        }

        @Override
        public String getText() {
            return "车主确认收款";
        }
    };
    public abstract Short getValue();

    public abstract String getText();
}
