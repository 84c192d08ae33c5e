package com.brivitra.magellan.service.dto;

import java.util.List;

import lombok.Data;

/**
 * An interface with its fields.
 */
@Data
public class MageInterfaceDTO {

    /**
     * A url can be used by only one interface, so a second add with it is refused.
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
    private List<MageFieldDTO> mageFieldDTOS;
}
