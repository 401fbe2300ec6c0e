/*
 * Names six permission areas (administrator, user permissions, cargo sources, waybills,
 * certification and finance), each with a Chinese label and a Short code from 1 to 6 in
 * declaration order.
 */
package com.hl.lahuobao.enumtype;

public enum EUserAction {
    /**
     * Code 1; each later constant adds one, so a stored code maps back to the constant at ordinal
     * code minus one, e.g. 4 to the waybill area.
     */
    ADMINISTRATOR {
        @Override
        public String getName() {
            return "管理员";
        }

        @Override
        public Short getValue() {
            return 1;
        }
    },
    USER_PERMISSION {
        @Override
        public String getName() {
            return "用户权限管理";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    CARGO_MANAGEMENT {
        @Override
        public String getName() {
            return "货源管理";
        }

        @Override
        public Short getValue() {
            return 3;
        }
    },
    WAYbBILL_MANAGEMENT {
        @Override
        public String getName() {
            return "运单管理";
        }

        @Override
        public Short getValue() {
            return 4;
        }
    },
    CERTIFY {
        @Override
        public String getName() {
            return "资格认证";
        }

        @Override
        public Short getValue() {
            return 5;
        }
    },
    /**
     * FINANCIAL has the highest code, 6; going by values() and comparing getValue() is the way to
     * turn a stored number back into a constant.
     */
    FINANCIAL {
        @Override
        public String getName() {
            return "财务中心";
        }

        @Override
        public Short getValue() {
            return 6;
        }
    };
    public abstract String getName();

    public abstract Short getValue();
}
