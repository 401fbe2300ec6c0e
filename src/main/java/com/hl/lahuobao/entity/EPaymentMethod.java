/*
 * Lists four payment methods; each constant overrides the abstract getName and getValue to give a
 * display label and a Short code from 1 to 4.
 */
package com.hl.lahuobao.entity;

public enum EPaymentMethod {
    BackPay {
        @Override
        public String getName() {
            return "回单付";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    Month {
        @Override
        public String getName() {
            return "月结";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    COD_SHIPPER {
        @Override
        public String getName() {
            return "货到付款（发货方付款）";
        }

        @Override
        public Short getValue() {
            return 3;
        }
    },
    COD_RECEIVER {
        @Override
        public String getName() {
            return "货到付款（收货方付款）";
        }

        @Override
        public Short getValue() {
            return 4;
        }
    };

    /**
     * Each constant must override both abstract methods; a new constant without these bodies will
     * not compile.
     */
    public abstract String getName();

    public abstract Short getValue();
}
