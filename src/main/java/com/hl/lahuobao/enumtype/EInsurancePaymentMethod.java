/*
 * Lists two insurance payment channels, each with a Chinese text through getValue and an int code
 * of 1 or 2 through getCode.
 */
package com.hl.lahuobao.enumtype;

/**
 * @description    保险支付方式  
 */
public enum EInsurancePaymentMethod {

	/**
	 * 快钱支付
	 */
	BILL_PAYMENT {
		@Override
		public String getValue() {
			return "快钱支付";
		}

		@Override
		public int getCode() {
			// Here getCode carries the number and getValue the text, the reverse of the naming in
			// most sibling enums.
			return 1;
		}
	},
	/**
	 * 银联支付
	 */
	CHINA_PAYMENT {
		@Override
		public String getValue() {
			return "银联支付";
		}

		@Override
		public int getCode() {
			return 2;
		}
	};

	/**
	 * 输出枚举类型编码
	 * 
	 * @return
	 */
	public abstract int getCode();

	/**
	 * 输出枚举类型值
	 * 
	 * @return
	 */
	public abstract String getValue();

}
