/*
 * Account states enabled, disabled and deleted, each with a Chinese label and a Short code from 1
 * to 3. DELETED is one more code in the same sequence, not a separate flag.
 */
package com.hl.lahuobao.enumtype;

/**   
 * 类描述：   给用户设置状态
 */
public enum EUserState {
	ENABLED{
		@Override
		public String getName() {
			return "正常";
		}

		@Override
		public Short getValue() {
			return 1;
		}
	},
	DISABLED{
		@Override
		public String getName() {
			return "禁用";
		}

		@Override
		public Short getValue() {
			return 2;
		}
	},
	DELETED{
		@Override
		public String getName() {
			return "删除";
		}

		@Override
		public Short getValue() {
			return 3;
		}
	};

	public abstract String getName();
	public abstract Short getValue();
}
