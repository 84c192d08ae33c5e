package com.brivitra.magellan.service.command;

import lombok.Data;

/**
 * New sort value for one menu.
 */
@Data
public class MageMenuEditSortCommand {

    /**
     * 菜单id
     */
    private Long id;

    /**
     * 排序值
     */
    private Long sort;
}
