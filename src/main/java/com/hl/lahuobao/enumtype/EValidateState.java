/*
 * Verification states for a user's qualifications: not verified, verified, waiting, denied and no
 * driving licence uploaded. Each has a Chinese label and a Short code from 1 to 5.
 */
package com.hl.lahuobao.enumtype;

public enum EValidateState {
    NO_VALIDATE{
        @Override
        public String getName() {
            return "未验证";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    VALIDATED{
        @Override
        public String getName() {
            return "已验证";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    /**
     * WAIT_VALIDATE has code 3 although a review waits before it is verified; codes follow
     * declaration order, not the order a review passes through.
     */
    WAIT_VALIDATE{
        @Override
        public String getName() {
            return "等待验证";
        }

        @Override
        public Short getValue() {
            return 3;
        }
    },
    DENY{
        @Override
        public String getName() {
            return "未通过";
        }

        @Override
        public Short getValue() {
            return 4;
        }
    },
    /**
     * NOT_DRIVER, code 5, marks a missing driving licence upload rather than a review outcome.
     */
    NOT_DRIVER{
        @Override
        public String getName() {
            return "未上传驾照";
        }

        @Override
        public Short getValue() {
            return 5;
        }
    };

    public abstract String getName();
    public abstract Short getValue();
}
