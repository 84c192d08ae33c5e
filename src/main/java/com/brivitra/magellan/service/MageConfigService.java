/*
 * Declares a single lookup that returns a list of enum DTOs.
 */
package com.brivitra.magellan.service;

import com.brivitra.magellan.service.dto.MageEnumDTO;

import java.util.List;

public interface MageConfigService {

    /**
     * 获取模块、操作、终端类型列表
     */
    List<MageEnumDTO> enumList();
}
