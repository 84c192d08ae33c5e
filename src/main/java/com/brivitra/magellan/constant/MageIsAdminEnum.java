/*
 * Admin flag pairing a display label with a byte value: YES is 1 and NO is 0.
 */
package com.brivitra.magellan.constant;

/**
 * @description: 是否是超管枚举
 */

public enum MageIsAdminEnum {
    /**
     * 是超管
     */
    YES("是",(byte) 1),

    /**
     * 不是超管
     */
    NO("否",(byte) 0),
    ;

    public final String name;
    public final Byte value;

    MageIsAdminEnum(final String name, final Byte value){
        this.name = name;
        this.value =value;
    }
}
