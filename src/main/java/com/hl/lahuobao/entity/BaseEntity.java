/*
 * Gives subclasses a lazily created Hashtable for extra key-value data beyond their own fields.
 */
package com.hl.lahuobao.entity;

import java.util.Hashtable;

public class BaseEntity {

    /**
     * 扩充信息
     */
    private Hashtable extend;

    /**
     * 扩充信息获取
     */
    public Hashtable getExtend() {
        if (this.extend == null) {
            this.extend = new Hashtable();
        }
        return extend;
    }
}
