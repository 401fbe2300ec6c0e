/*
 * Lists four cargo release statuses, each returning an int status of 1 to 4 in declaration order,
 * so for every constant the status equals ordinal()+1.
 */
package com.hl.lahuobao.enumtype;

/**
 * 
 * @项目说明：货源信息发布状态
 *
 */
public enum ECargoReleaseStatus {
	
	PREONLINE {
        @Override
		public int getStatus() {
			// The method is getStatus, not the getValue used by sibling enums; callers must use
			// that name.
			return 1;
		}
    },
	
	ONLINE {
        @Override
		public int getStatus() {
			return 2;
		}
    },
	
	OFFLINE {
        @Override
		public int getStatus() {
			return 3;
		}
    },
	
	PIPELINE {	//专线
        @Override
		public int getStatus() {
			// PIPELINE is 4, last in the list, so adding a status after it keeps the ordinal()+1
			// rule.
			return 4;
		}
    };
	
	 /**
     * 输出枚举类型值
     *
     * @return
     */
    public abstract int getStatus();

}
