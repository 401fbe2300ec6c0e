/*
 * Maps each back-office permission area to a Chinese label through getName and a Short code
 * through getValue. The codes form a 101–107 group and a 111–115 group. Declaration order does not
 * follow the codes, because CARGO_MANAGEMENT (106) and Waybill_MANAGEMENT (107) are declared after
 * the 11x entries, so ordinal() and values() order cannot stand in for a code. There is no lookup
 * from code to constant; a caller must scan values() and compare getValue with equals.
 */
package com.hl.lahuobao.enumtype;

public enum EAdminAction {
	/**
	 * 后台用户管理
	 */
	BACKGROUND_MANAGEMENT {
		@Override
		public String getName() {
			return "后台用户管理";
		}

		@Override
		public Short getValue() {
			// The int constant 101 fits in a short, so the return converts it by narrowing and
			// then autoboxing. Values in -128..127 come back as cached Short instances.
			return 101;
		}
	},
	/**
	 * 注册用户管理
	 */
	USER_PERMISSION {
		@Override
		public String getName() {
			return "注册用户管理";
		}

		@Override
		public Short getValue() {
			return 102;
		}
	},
	/**
	 * 专线管理
	 */
	PIPELINE_MANAGEMENT {
		@Override
		public String getName() {
			return "专线管理";
		}

		@Override
		public Short getValue() {
			return 103;
		}
	},
	/**
	 * 身份认证
	 */
	CERTIFY {
		@Override
		public String getName() {
			return "身份认证";
		}

		@Override
		public Short getValue() {
			return 104;
		}
	},
	/**
	 * 充值管理-录入
	 */
	FINANCIAL_CHARGE_INPUT {
		@Override
		public String getName() {
			return "充值管理-录入";
		}

		@Override
		public Short getValue() {
			// The financial group starts at 111, so the codes jump from 104 here to 111.
			return 111;
		}
	},
	/**
	 * 充值管理-审核
	 */
	FINANCIAL_CHARGE_AUDIT {
		@Override
		public String getName() {
			return "充值管理-审核";
		}
		@Override
		public Short getValue() {
			return 112;
		}
	},
	/**
	 * 财务管理-审核
	 */
	FINANCIAL_AUDIT {
		@Override
		public String getName() {
			return "财务管理-审核";
		}
		@Override
		public Short getValue() {
			return 113;
		}
	},
	/**
	 * 财务管理-支付
	 */
	FINANCIAL_PAY {
		@Override
		public String getName() {
			return "财务管理-支付";
		}
		@Override
		public Short getValue() {
			return 114;
		}
	},
	/**
	 * 财务报表
	 */
	FINANCIAL_REPORT {
		@Override
		public String getName() {
			return "财务报表";
		}
		@Override
		public Short getValue() {
			return 115;
		}
	},
	/**
	 * 货源管理
	 */
	CARGO_MANAGEMENT {
		@Override
		public String getName() {
			return "货源管理";
		}
		@Override
		public Short getValue() {
			// The code 106 falls between 104 and 111 even though the constant is declared after
			// 115.
			return 106;
		}
	},
	/**
	 * 运单管理
	 */
	Waybill_MANAGEMENT {
		@Override
		public String getName() {
			return "运单管理";
		}
		@Override
		public Short getValue() {
			// The constant's name is mixed case, so valueOf must be given "Waybill_MANAGEMENT"
			// exactly as written.
			return 107;
		}
	};
	/**
	 * 输出名称
	 * 
	 * @return
	 */
	public abstract String getName();

	/**
	 * 输出值
	 */
	public abstract Short getValue();
}
