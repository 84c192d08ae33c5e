package com.brivitra.magellan.service.dto;

import java.util.List;

import lombok.Data;

/**
 * An interface of a component with a role's field settings and view range ids.
 */
@Data
public class MageInterfaceInComponentDTO {

    /**
     * The field list has every field of the interface, and fields the role never set carry null
     * flags.
     */
    private Long id;

    /**
     * 接口名称
     */
    private String name;

    /**
     * 接口url
     */
    private String url;

    /**
     * 字段列表
     */
    private List<MageFieldInComponentDTO> fieldList;

    /**
     * 数据范围id列表
     */
    private List<Long> viewRangeIdList;
}
