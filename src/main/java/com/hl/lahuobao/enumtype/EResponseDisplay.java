/*
 * Lists five front-end display statuses, such as data shown, no data, timeout, network error and
 * program error. Each returns only a Short value of 1 to 5 in declaration order, with no label.
 */
package com.hl.lahuobao.enumtype;

/**
 * 响应返回前台提示信息状态
 * 
 * 
 */
public enum EResponseDisplay {
	/**
	 * 正常显示数据
	 */
	SHOW_DATA {
		public Short getValue() {
			// There is no @Override, yet this implements the abstract getValue.
			return 1;
		}
	},
	/**
	 * 无数据
	 */
	SHOW_NO_DATA{
		public Short getValue() {
			return 2;
		}
	},
	/**
	 * 网络连接超时
	 */
	SHOW_TIME_OUT{
		public Short getValue() {
			return 3;
		}
	},
	/**
	 * 网络异常
	 */
	SHOW_NETWORK_ERROR{
		public Short getValue() {
			return 4;
		}
	},
	/**
	 * 程序异常
	 */
	SHOW_EXCEPTION{
		public Short getValue() {
			return 5;
		}
	};

	/**
	 * 获取枚举类型值
	 * 
	 * @return
	 */
	public abstract Short getValue();
}
