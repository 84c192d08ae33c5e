/*
 * System-preset flag pairing a display label with a byte value: YES is 1 and NO is 0.
 */
package com.brivitra.magellan.constant;

/**
 * @description: 是否是系统预置枚举
 */
public enum MageIsSystemEnum {
    /**
     * 是 系统预置
     */
    YES("是",(byte) 1),


    /**
     * 否 非系统预置
     */
    NO("不是",(byte) 0);

    public final String name;
    public final Byte value;

    MageIsSystemEnum(final String name, final Byte value){
        this.name = name;
        this.value =value;
    }
}
