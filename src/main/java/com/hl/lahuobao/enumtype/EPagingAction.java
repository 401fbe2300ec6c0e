/*
 * Lists three paging actions whose value() results are +1, -1 and 0. The method is named value(),
 * not getValue().
 */
package com.hl.lahuobao.enumtype;

/**
 * 页面分页动作枚举
 * 
 * 
 */
public enum EPagingAction {
    /**
     * 下一页
     */
    NEXTPAGE {
        public int value() {
            return 1;
        }
    },
    /**
     * 上一页
     */
    PREVPAGE {
        public int value() {
            // The signs work as page offsets: starting from page 5, adding NEXTPAGE's value gives
            // 6 and adding PREVPAGE's gives 4.
            return -1;
        }
    },
    /**
     * 跳转
     */
    GOTO {
        public int value() {
            // Adding 0 leaves the page number unchanged, so a jump cannot get its target from this
            // value.
            return 0;
        }
    };

    public abstract int value();
}
