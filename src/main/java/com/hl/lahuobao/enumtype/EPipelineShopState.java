/*
 * Lists three review states for a dedicated line: waiting, approved and not approved. Each has a
 * Chinese name and a Short value of 1 to 3 in declaration order.
 */
package com.hl.lahuobao.enumtype;

/**
 * 专线审核状态
 * 
 * 
 */
public enum EPipelineShopState {

	PENDING {
		public String getName() {
			return "等待审批";
		}

		@Override
		public Short getValue() {
			// These use the same numbers as EApprovalState's first three states, but the enum has
			// no draft state.
			return 1;
		}
	},
	APPROVED {
		public String getName() {
			return "已审批";
		}

		@Override
		public Short getValue() {
			return 2;
		}
	},
	DENIED {
		public String getName() {
			return "未审批";
		}

		@Override
		public Short getValue() {
			return 3;
		}
	};

	/**
	 * 获取名称
	 * 
	 * @return
	 */
	public abstract String getName();

	/**
	 * 获取枚举数值
	 * 
	 * @return
	 */
	public abstract Short getValue();
}
