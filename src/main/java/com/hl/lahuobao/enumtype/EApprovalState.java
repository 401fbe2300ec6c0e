/*
 * Lists four approval states, each with a Chinese name and a Short value of 1 to 4 in declaration
 * order. For every constant the value equals ordinal()+1; for example, DENIED has ordinal 2 and
 * value 3.
 */
package com.hl.lahuobao.enumtype;

/**
 * 审批状态
 * 
 * 
 */
public enum EApprovalState {

	/**
	 * 待审批
	 */
	PENDING {
		// These getName methods carry no @Override but still implement the abstract getName. If
		// that abstract declaration were removed, they would become methods reachable only inside
		// each constant body.
		public String getName() {
			return "待审批";
		}

		@Override
		public Short getValue() {
			return 1;
		}
	},
	/**
	 * 已通过
	 */
	APPROVED {
		public String getName() {
			return "已通过";
		}

		@Override
		public Short getValue() {
			return 2;
		}
	},
	/**
	 * 未通过
	 */
	DENIED {
		public String getName() {
			return "未通过";
		}

		@Override
		public Short getValue() {
			return 3;
		}
	},
	/**
	 * 草稿
	 */
	DRAFT {
		public String getName() {
			return "草稿";
		}

		@Override
		public Short getValue() {
			// DRAFT is last at 4. A new state inserted before it would break the rule that value
			// equals ordinal()+1.
			return 4;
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
