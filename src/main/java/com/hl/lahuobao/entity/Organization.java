/*
 * Declares an entity type with no members beyond those inherited from BaseEntity.
 */
package com.hl.lahuobao.entity;

public class Organization extends BaseEntity {
}
