// Stand-in for the outside microservice library's ResponseUtils, which no registry serves.
package com.brivitra.microservice.common;

/**
 * Builds successful responses.
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    public static <T> Response<T> success() {
        return success(null);
    }

    public static <T> Response<T> success(T data) {
        return new Response<>("00000000", "success", data);
    }
}
