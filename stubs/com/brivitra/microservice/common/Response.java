// Stand-in for the outside microservice library's Response, which no registry serves.
package com.brivitra.microservice.common;

/**
 * Body of every endpoint: a code, a message and the data.
 */
public class Response<T> {

    private final String code;

    private final String message;

    private final T data;

    public Response(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
