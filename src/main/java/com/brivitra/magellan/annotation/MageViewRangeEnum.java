/*
 * Lists visibility scopes, each pairing a display name with a code string. Compound scopes join
 * their single codes with a colon, and get maps a code string back to its constant.
 */
package com.brivitra.magellan.annotation;

/**
 * @description: 可见范围枚举
 */
public enum MageViewRangeEnum {
    /**
     * 11 只能查询自己创建的数据
     */
    SELF("自己","11"),

    /**
     * 自己和自己的下级,查询 11 和 12
     */
    SELF_ALL("自己和自己的下级","11:12"),

    /**
     * 自己和公司的下级,查询 11 和 22
     */
    SELF_AND_COMPANY_SUB("自己和公司的下级","11:22"),

    /**
     * 12 登陆人的下级
     */
    SELF_SUB("自己的下级","12"),

    /**
     * 自己的下级和公司,查询 12 和 21
     */
    SELF_SUB_AND_COMPANY("自己的下级和公司","12:21"),

    /**
     * 21 公司
     */
    COMPANY("公司","21"),

    /**
     * 22 公司的下级
     */
    COMPANY_SUB("公司的下级","22"),

    /**
     * 公司和公司的下级,查询 21 和 22
     */
    COMPANY_ALL("公司和公司的下级","21:22");

    public final String name;
    public final String value;

    /**
     * Linear scan with exact string equality, so order matters: "11:12" returns SELF_ALL, while
     * "12:11", an unknown code or a null argument returns null.
     */
    public static MageViewRangeEnum get(String value) {
        MageViewRangeEnum[] mageViewRangeEnums = MageViewRangeEnum.values();
        for (MageViewRangeEnum mageViewRangeEnum : mageViewRangeEnums) {
            if (mageViewRangeEnum.value.equals(value)) {
                return mageViewRangeEnum;
            }
        }
        return null;
    }

    MageViewRangeEnum(final String name, final String value){
        this.name = name;
        this.value =value;
    }
}
