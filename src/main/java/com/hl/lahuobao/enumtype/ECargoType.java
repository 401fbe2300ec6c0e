/*
 * Lists three cargo categories, each with a Chinese display text and a two-digit String code from
 * "01" to "03".
 */
package com.hl.lahuobao.enumtype;

/**
 * @description  货源类型
 */

public enum ECargoType {
	
	ALCOHOL {	//酒类（包装酒类）
		public String getValue() {
			return "酒类（包装酒类）";
		}
		@Override
		public String getCode() {
			// The code is a String with a leading zero. Compare it with equals; parsing it as a
			// number turns "01" into 1 and no longer matches the stored text.
			return "01" ;
		}
	},
	BUILDING_MATERIALS_ETC {
		public String getValue() {
			return "矿石、煤矿、建材、钢铁及制品";
		}
		@Override
		public String getCode() {
			return "02" ;
		}
	},
	ELECTRONIC{
		public String getValue() {
			return "机械、电器、器具、工具";
		}
		
		@Override
		public String getCode() {
			return "03" ;
		}
	};
	
    /**
     * 获取枚举类型值
     * 
     * @return
     */
    public abstract String getValue();
    
    /**
     * 获取枚举类型编码
     * 
     * @return
     */
    public abstract String getCode();

}
