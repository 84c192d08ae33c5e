/*
 * BaseException with the fixed code "interface:01" and a message saying the interface URL already
 * exists.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 接口已存在
 */
public class MageInterfaceHadExitException extends BaseException {
    public MageInterfaceHadExitException() {
        super("interface:01", " 接口URL已存在，请勿重复操作");
    }
}
