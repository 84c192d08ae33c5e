/*
 * BaseException with the fixed code "role:03" and a message saying the role is not initialized.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 角色未初始化
 */
public class MageRoleNoInitException extends BaseException {

    public MageRoleNoInitException() {
        super("role:03", "该角色未初始化");
    }
}
