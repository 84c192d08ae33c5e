/*
 * BaseException with the fixed code "interface:02" and a message saying the interface does not
 * exist.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 接口不存在
 */
public class MageInterfaceNoExitException extends BaseException {
    public MageInterfaceNoExitException() {
        super("interface:02", " 该接口不存在");
    }
}
