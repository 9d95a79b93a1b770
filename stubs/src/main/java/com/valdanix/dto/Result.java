/*
 * The static factories set the flag, and newSuccess leaves the message null.
 */
package com.valdanix.dto;

/**
 * Stand-in for the platform library's Result: a success flag and a message.
 */
public class Result<T> {

    private final boolean success;

    private final String message;

    private Result(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static <T> Result<T> newSuccess() {
        return new Result<>(true, null);
    }

    public static <T> Result<T> newFaild(String message) {
        return new Result<>(false, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
