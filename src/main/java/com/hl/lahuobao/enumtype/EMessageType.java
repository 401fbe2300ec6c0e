/*
 * Lists two message types, each with a Chinese name and a Short value of 1 or 2. The constant
 * names and values are the same as EEvaluationType's, but the two enums are distinct types and
 * cannot be used in place of each other.
 */
package com.hl.lahuobao.enumtype;

/**
 * 
 * @项目说明：信息类型
 *
 */
public enum EMessageType {
	
	
	TO_VEHICLE_OWNER {
		public String getName() {
			return "给车主的评价";
		}

		// This has no @Override, yet it implements the abstract getValue.
		public Short getValue() {
			return 1;
		}
	},	//给车主的评价
	
	TO_CARGO_OWNER {
		public String getName() {
			return "给货主的评价";
		}

		public Short getValue() {
			return 2;
		}
	};	//给货主的评价
	
	
	 /**
     * 获取信息类型名称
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
