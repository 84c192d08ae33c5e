/*
 * BaseException with the fixed code "00000017" and a message saying the interface may not be
 * accessed.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 无权限访问
 */
public class MagePrivilegeNotExistException extends BaseException {
    public MagePrivilegeNotExistException() {
        super("00000017", "没有权限访问该接口");
    }

}
