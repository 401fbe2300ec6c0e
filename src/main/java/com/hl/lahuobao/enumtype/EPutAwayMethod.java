/*
 * Lists three ways to list cargo on publishing: immediately, not yet, or at a scheduled time. Each
 * has a Chinese name and a Short value of 1 to 3 in declaration order.
 */
package com.hl.lahuobao.enumtype;

/**
 * 
 * @项目说明：发布货源选择上架方式
 *
 */
public enum EPutAwayMethod {
	
	RIGHT_NOW {
        @Override
		    public String getName() {
			return "立刻上架";
		}

        @Override
		public Short getValue() {
			// The value equals ordinal()+1 for each constant, so RIGHT_NOW is 1 and APPOINTMENT is
			// 3.
			return 1;
		}
    },
	
	TEMP {
        @Override
		public String getName() {
			return "暂不上架";
		}

        @Override
		public Short getValue() {
			return 2;
		}
    },
	
	APPOINTMENT {
        @Override
		public String getName() {
			return "预约上架";
		}

        @Override
		public Short getValue() {
			return 3;
		}
    };
	
	 /**
     * 获取类型名称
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
