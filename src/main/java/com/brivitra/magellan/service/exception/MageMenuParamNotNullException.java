/*
 * BaseException with the fixed code "menu:03" and a message saying code and componentId cannot
 * both be empty.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 新增菜单的code与componentId不能同时为空
 */
public class MageMenuParamNotNullException extends BaseException {
    public MageMenuParamNotNullException() {
        super("menu:03", "新增菜单的code与componentId不能同时为空");
    }

}
