/*
 * BaseException with the fixed code "menu:02" and a message saying the menu does not exist.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 菜单不存在
 */
public class MageMenuNoExitException extends BaseException {
    public MageMenuNoExitException() {
        super("menu:02", " 该菜单不存在");
    }

}
