/*
 * Lists four cargo listing states, each with a Chinese name and a primitive short value.
 * Declaration order does not match the values: NO_SHELF comes first with value 2 and SHELF second
 * with value 1. To convert a value to a constant, match on getValue rather than indexing values().
 */
package com.hl.lahuobao.enumtype;

/**
 * 货源状态
 * 
 * 
 */
public enum ECargoState {

	NO_SHELF {
		public String getName() {
			return "未上架";
		}

		@Override
		public short getValue() {
			return 2;
		}
	},
	SHELF {
		public String getName() {
			return "已上架";
		}

		@Override
		public short getValue() {
			// SHELF is 1 although its ordinal is 1 and NO_SHELF's ordinal is 0.
			return 1;
		}
	},
	SOLD_OUT {
		public String getName() {
			return "已下架";
		}

		@Override
		public short getValue() {
			return 3;
		}
	},
	CLOSING{
		public String getName() {
			return "成交";
		}
		
		@Override
		public short getValue(){
			return 4;
		}
	};

	/**
	 * 获取状态 名称
	 * 
	 * @return
	 */
	public abstract String getName();

	/**
	 * 获取枚举类型 值
	 * 
	 * @return
	 */
	public abstract short getValue();
}
