/*
 * Records who takes out insurance: the driver, the cargo owner, or nobody because it was declined.
 * Each gets a primitive short type of 1 to 3.
 */
package com.hl.lahuobao.enumtype;

public enum EInsuranceType {

	DRIVERPAY {

		// There is no @Override, but this implements the abstract getType.
		public short getType() {
			return 1;
		}
	},// 司机投保
	CARGOOWNERPAYN {

		public short getType() {
			return 2;
		}
	},// 货主投保
	NOONEPAY {

		public short getType() {
			return 3;
		}
	};// 拒绝投保

	/**
	 * 输出枚举类型
	 * 
	 * @return
	 */
	public abstract short getType();

}
