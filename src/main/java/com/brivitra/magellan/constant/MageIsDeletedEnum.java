/*
 * Deletion flag pairing a display label with a byte value: YES (deleted) is 1 and NO (not deleted)
 * is 0.
 */
package com.brivitra.magellan.constant;

/**
 * @description: 是否删除枚举
 */
public enum MageIsDeletedEnum {
    /**
     * 是 已删除
     */
    YES("删除",(byte) 1),


    /**
     * 否 未删除
     */
    NO("未删除",(byte) 0);

    public final String name;
    public final Byte value;

    MageIsDeletedEnum(final String name, final Byte value){
        this.name = name;
        this.value =value;
    }
}
