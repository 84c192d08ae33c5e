/*
 * BaseException with the fixed code "role-component:01" and a message saying the role and
 * component are already linked.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 角色与功能已存在关联
 */
public class MageRoleHadComponentException extends BaseException {
    public MageRoleHadComponentException() {
        super("role-component:01", "该角色与该功能已存在关联关系");
    }
}
