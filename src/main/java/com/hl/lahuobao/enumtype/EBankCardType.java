/*
 * Maps six banks to a Chinese name and a Short value of 1 to 6, assigned in declaration order.
 */
package com.hl.lahuobao.enumtype;

public enum EBankCardType {

	BANK_CARD_JSYH {
		// The name is the bank's Chinese full name, and it is the only text each constant carries.
		public String getName() {
			return "建设银行";
		}

		@Override
		public Short getValue() {
			return 1;
		}
	},

	BANK_CARD_GSYH {
		public String getName() {
			return "工商银行";
		}

		@Override
		public Short getValue() {
			return 2;
		}
	},

	BANK_CARD_NYYH {
		public String getName() {
			return "农业银行";
		}

		@Override
		public Short getValue() {
			return 3;
		}
	},

	BANK_CARD_ZGYH {
		public String getName() {
			return "中国银行";
		}

		@Override
		public Short getValue() {
			return 4;
		}
	},

	BANK_CARD_ZSYH {
		public String getName() {
			return "招商银行";
		}

		@Override
		public Short getValue() {
			return 5;
		}
	},

	BANK_CARD_JTYH {
		public String getName() {
			return "交通银行";
		}

		@Override
		public Short getValue() {
			return 6;
		}
	};

	/**
	 * Because this is abstract, every constant must supply a name; a new bank must define both
	 * methods.
	 */
	public abstract String getName();

	/**
	 * Nothing checks that values are unique, so a new constant needs an unused number, such as 7.
	 */
	public abstract Short getValue();

}
