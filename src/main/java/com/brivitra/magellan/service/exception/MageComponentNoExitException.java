/*
 * BaseException with the fixed code "component:01" and a message saying the component does not
 * exist.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 功能不存在
 */
public class MageComponentNoExitException extends BaseException {
    public MageComponentNoExitException() {
        super("component:01", " 该功能不存在");
    }
}
