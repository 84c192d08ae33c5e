/*
 * BaseException with the fixed code "role:01" and a message saying the highest-privilege
 * administrator already exists.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 最高权限管理员已存在
 */
public class MageRoleHighestException extends BaseException {
    public MageRoleHighestException() {
        super("role:01", " 最高权限管理员已存在，请勿重复操作");
    }
}
