/*
 * Lists two user roles, each with a Chinese label through getString and an int code of 1 or 2
 * through getCode.
 */
package com.hl.lahuobao.enumtype;

/**
 * 
 * @项目说明：用户角色
 *
 */
public enum ERoleType {
	
	DRIVER{
		@Override
		public String getString() {
			// The label returned is 专线, not a word derived from the constant name, so displayed
			// text must come from getString rather than name().
			return "专线";
		}

		@Override
		public int getCode() {
			return 1;
		}
	},
	CARGOER{

		@Override
		public String getString() {
			return "商城";
		}

		@Override
		public int getCode() {
			return 2;
		}};
		
		/**
		 * 输出用户角色文字描述
		 * @return
		 */
		public abstract String getString();
		
		/**
		 * 输出用户角色的代码
		 * @return
		 */
		public abstract int getCode();
}
