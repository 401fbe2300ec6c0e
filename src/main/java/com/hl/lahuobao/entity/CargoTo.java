/*
 * Declares an entity type that adds nothing to what BaseEntity provides.
 */
package com.hl.lahuobao.entity;

public class CargoTo extends BaseEntity {
}
