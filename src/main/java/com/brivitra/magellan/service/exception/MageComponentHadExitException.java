/*
 * BaseException with the fixed code "component:02" and a message saying the component already
 * exists.
 */
package com.brivitra.magellan.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 功能已存在
 */
public class MageComponentHadExitException extends BaseException {
    public MageComponentHadExitException() {
        super("component:02", " 该功能已存在，请勿重复操作");
    }
}
