/*
 * Maps four image categories to lowercase, hyphenated storage bucket names through getValue.
 */
package com.hl.lahuobao.enumtype;

/**
 * 存储桶 常量
 * 
 * 
 */
public enum EBuckectNames {

	ID_IMAGE {
		@Override
		public String getValue() {
			return "id-image";
		}
	},

	LICENSE_IMAGE {
		@Override
		public String getValue() {
			return "license-image";
		}
	},

	DRIVING_IMAGE {
		@Override
		public String getValue() {
			return "driving-image";
		}
	},

	BACK_IMAGE {
		@Override
		public String getValue() {
			return "back-image";
		}
	};

	/**
	 * The bucket string is independent of the constant's name(). Renaming a constant leaves the
	 * string unchanged, and changing a string changes the name callers receive.
	 */
	public abstract String getValue();
}
