/*
 * BaseException with the fixed code "menu:04" and a message saying the given ComponentID matches
 * no component.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 菜单没有对应的功能
 */
public class MageMenuNoComponentException extends BaseException {
    public MageMenuNoComponentException() {
        super("menu:04", "新增菜单传入的ComponentID没有对应的功能");
    }

}
