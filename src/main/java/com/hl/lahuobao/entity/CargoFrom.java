/*
 * Declares an entity type with no fields beyond those inherited from BaseEntity.
 */
package com.hl.lahuobao.entity;

public class CargoFrom extends BaseEntity {
}
