/*
 * BaseException with the fixed code "role:02" and a message saying the role does not exist.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 角色不存在
 */
public class MageRoleNoExitException extends BaseException {

    public MageRoleNoExitException() {
        super("role:02", "该角色不存在");
    }
}
