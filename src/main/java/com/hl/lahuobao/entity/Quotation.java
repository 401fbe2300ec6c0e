/*
 * Declares an entity type that adds no fields to BaseEntity.
 */
package com.hl.lahuobao.entity;

public class Quotation extends BaseEntity {
}
