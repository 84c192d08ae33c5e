/*
 * BaseException with the fixed code "menu:01" and a message saying the menu already exists.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 菜单已存在
 */
public class MageMenuHadExitException extends BaseException {
    public MageMenuHadExitException() {
        super("menu:01", " 该菜单已存在，请勿重复操作");
    }

}
