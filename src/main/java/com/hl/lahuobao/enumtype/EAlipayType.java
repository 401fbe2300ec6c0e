/*
 * Gives each of two Alipay payment purposes three separate facets: a Short value (1 or 2), a
 * one-letter type string and a Chinese label. The three are independent literals, so changing one
 * leaves the others untouched.
 */
package com.hl.lahuobao.enumtype;

public enum EAlipayType {
	TRANSACTION {
		// There is no @Override here, yet this still implements the abstract getValue declared at
		// the bottom of the enum.
		public Short getValue() {
			return 1;
		}

		@Override
		public String getType() {
			// The one-letter type is W for this constant and A for TOPUP; it is separate from the
			// numeric value.
			return "W";
		}

		@Override
		public String getText() {
			return "运单担保支付";
		}
	},
	TOPUP {
		public Short getValue() {
			return 2;
		}

		@Override
		public String getType() {
			return "A";
		}

		@Override
		public String getText() {
			return "拉货宝充值";
		}
	};

	/**
	 * 输出类型值
	 * 
	 * @return
	 */
	public abstract Short getValue();

	/**
	 * 输出支付类型
	 * 
	 * @return
	 */
	public abstract String getType();

	/**
	 * 输出支付文字
	 * 
	 * @return
	 */
	public abstract String getText();
}
