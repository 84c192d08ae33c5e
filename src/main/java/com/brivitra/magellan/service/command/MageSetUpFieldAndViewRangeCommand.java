/*
 * Lombok @Data holder grouping a role id, component id and interface id with a list of field
 * commands and a list of view-range ids.
 */
package com.brivitra.magellan.service.command;

import java.util.List;

import lombok.Data;

@Data
public class MageSetUpFieldAndViewRangeCommand {

    /**
     * 角色id
     */
    private Long roleId;

    /**
     * 功能id
     */
    private Long componentId;

    /**
     * 接口id
     */
    private Long interfaceId;

    /**
     * 字段
     */
    private List<MageSetUpFieldCommand> fieldList;

    /**
     * 视图
     */
    private List<Long> viewRangeIdList;

}
