/*
 * Lists seven states of a quotation or bid: bidding, selected, confirmed, denied, line quotation,
 * deleted and rejected. Each has a Chinese name and a Short value of 1 to 7 in declaration order.
 * Nothing here says which state may follow which; the enum only pairs labels with numbers.
 */
package com.hl.lahuobao.enumtype;

/**
 * 报价争标状态
 * 
 * 
 */
public enum EQuotationState {
    /**
     * 投标
     */
    BIDDING {
        @Override
        public String getName() {
            return "投标";
        }

        @Override
        public Short getValue() {
            // The value equals ordinal()+1 throughout; for example, REJECT has ordinal 6 and value
            // 7.
            return 1;
        }
    },
    /**
     * 被选中
     */
    SELECTED {
        @Override
        public String getName() {
            return "被选中";
        }

        @Override
        public Short getValue() {
            return 2;
        }
    },
    /**
     * 确认
     */
    CONFIRM {
        @Override
        public String getName() {
            return "确认";
        }

        @Override
        public Short getValue() {
            return 3;
        }
    },
    /**
     * 拒绝
     */
    DENIED {
        @Override
        public String getName() {
            return "拒绝";
        }

        @Override
        public Short getValue() {
            // DENIED (4) and REJECT (7) are separate values with separate labels, so code that
            // tests for one does not catch the other.
            return 4;
        }
    },
    
    /**
     * 专线报价
     */
    PIPELINE_QUOTATION {
        @Override
        public String getName() {
            return "专线报价";
        }

        @Override
        public Short getValue() {
            // A line quotation has its own state value, 5, in the same number space as the bidding
            // states.
            return 5;
        }
    },
    
    /**
     * 删除
     */
    DELETE {
        @Override
        public String getName() {
            return "删除";
        }

        @Override
        public Short getValue() {
            // DELETE is a stored state value of 6, not an operation; a record marked with it keeps
            // its row.
            return 6;
        }
    },
    
    /**
     * 驳回
     */
    REJECT {
        @Override
        public String getName() {
            return "驳回";
        }

        @Override
        public Short getValue() {
            // As the last constant, REJECT takes the next number, 7; a new state should use 8 to
            // keep the ordinal()+1 rule.
            return 7;
        }
    };
	
	

    /**
     * 获取状态名称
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
