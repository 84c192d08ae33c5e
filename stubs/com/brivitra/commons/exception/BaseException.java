// Stand-in for the outside commons library's BaseException, which no registry serves.
package com.brivitra.commons.exception;

/**
 * Unchecked exception that carries a business code beside its message.
 */
public class BaseException extends RuntimeException {

    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
