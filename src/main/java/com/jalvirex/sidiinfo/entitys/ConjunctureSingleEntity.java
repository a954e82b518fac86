/*
 * Adds no members and inherits every field and accessor of ConjunctureDapanEntity, including its
 * Serializable type.
 */
package com.jalvirex.sidiinfo.entitys;

public class ConjunctureSingleEntity extends ConjunctureDapanEntity{
}
