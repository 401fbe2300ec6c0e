/*
 * Lists three prepayment levels (none, partial, all), each with a Chinese name and a Short value
 * of 0 to 2 that equals ordinal().
 */
package com.hl.lahuobao.enumtype;

public enum EHasPrepayment {
	
	NONE{
		@Override
		public String getName() {
			return "无";
		}
		
		@Override
		public Short getValue(){
			// Zero is a real value meaning NONE, so a null Short and a Short of 0 must be handled
			// as different cases.
			return 0;
		}
	},
	PART{
		@Override
		public String getName() {
			return "部分";
		}
		
		@Override
		public Short getValue(){
			return 1;
		}
	},
	ALL{
		@Override
		public String getName() {
			return "全部";
		}
		
		@Override
		public Short getValue(){
			return 2;
		}
	};
	
	/**
	 * 输出名称
	 * @return
	 */
	public abstract String getName();
	
	/**
	 * 输出值
	 */	
	public abstract Short getValue();

}
