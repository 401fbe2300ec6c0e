/*
 * Lists three quotation types (fixed price, quotation, line), each with a Chinese name and a Short
 * value of 1 to 3 in declaration order.
 */
package com.hl.lahuobao.enumtype;

//报价类型
public enum EQuotationType {
	BUY_NOW{	//一口价
		@Override
		public String getName() {
			return "一口价";
		}

		@Override
		public Short getValue() {
			return 1;
		}
	},
	QUOTATION{	//报价
		@Override
		public String getName() {
			// This name begins with a space, as does PIPELINE's, so exact string comparisons must
			// include it or first trim both sides.
			return " 报价";
		}

		@Override
		public Short getValue() {
			return 2;
		}	
	},
	PIPELINE{	//专线
		@Override
		public String getName() {
			return " 专线";
		}

		@Override
		public Short getValue() {
			return 3;
		}	
	};
	/**
	 * 获取名称
	 * 
	 * @return string
	 * */
	public abstract String getName();
	/**
	 * 获取数值
	 * 
	 * @return
	 * */
	public abstract Short getValue();
}
