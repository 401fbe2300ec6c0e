/*
 * Lists three cargo display options, each returning an int value of 1 to 3 in declaration order.
 */
package com.hl.lahuobao.enumtype;

/**
 * 
 * @项目说明：此枚举为货源显示选项
 *
 */
public enum ECargoDisplay {
	
	DRIVER{
		public int getValue(){
			return 1;
		}
	},	//给司机的货源信息
	
	CARGOOWNER{
		public int getValue(){
			return 2;
		}
	},	//给货主的货源信息
	
	CargoDetail{//货源详情
		public int getValue(){
			// CargoDetail is mixed case, unlike the other two constants, so valueOf must receive
			// that exact spelling.
			return 3;
		}
		
	};
	
	/**
	 * 输出枚举类型值
	 * @return
	 */
	public abstract int getValue();

}
