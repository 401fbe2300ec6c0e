/*
 * Gives each of two apply-to-pay payment types an int code (1 or 2) through getCode and a display
 * string through getValue.
 */
package com.hl.lahuobao.enumtype;

/**
 * 
 * 申请支付接口 支付类型
 */
public enum EAliApplyPayType {
	 AlipayOnLine {
		public String getValue() {
			return "支付宝在线支付";
		}
		public int getCode(){
			// A plain int, not the boxed Short that most sibling enums return, so it can never be
			// null.
			return 1;
		}
	},
	PayOffline {
		public String getValue() {
			return "支付宝在线支付";
		}
		public int getCode(){
			return 2;
		}
	};
	/**
	 * 取编码
	 * @return
	 */
	public abstract int getCode();
	/**
	 * 取键值
	 * @return
	 */
	public abstract String getValue();
}
