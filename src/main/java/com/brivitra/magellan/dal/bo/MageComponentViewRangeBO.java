/*
 * Row shape for the per-role view-range query, filled by its column aliases.
 */
package com.brivitra.magellan.dal.bo;

import lombok.Data;

/**
 * 接口在组件中的视图范围(url-组件code-视图级别，视图级别名称)；pojo
 * description 该接口属于那个组件（组件code），请求url，拥有权限的视图范围（视图级别，视图级别名称）
 */
@Data
public class MageComponentViewRangeBO {

    private String componentCode;

    private String url;

    /**
     * The view-range fields stay null when no range is joined.
     */
    private Byte viewRangeLevel;

    private String viewRangeName;
}
