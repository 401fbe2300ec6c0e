/*
 * An enum with no constants, so values() returns an empty array and valueOf throws
 * IllegalArgumentException for any name.
 */
package com.hl.lahuobao.enumtype;

public enum ECargoSizeRange {
	;
}
