/*
 * Unchecked exception that carries a SystemExceptionTypeEnum category along with the usual message
 * and cause. Each RuntimeException-style constructor has a variant that takes the category. The
 * ones without it leave the category as UNKNOWN, and the setter can change it after construction.
 */
package com.valdanix.core.support.exception;

public class VortexException extends RuntimeException {

    private static final long serialVersionUID = -4138013499105708265L;

    /**
     * Starts as UNKNOWN; a constructor or setter given null stores null, so getExceptionType can
     * then return null.
     */
    private SystemExceptionTypeEnum exceptionType = SystemExceptionTypeEnum.UNKNOWN;


    public VortexException() {
        super();
    }

    public VortexException(SystemExceptionTypeEnum exceptionType) {
        super();
        this.exceptionType = exceptionType;
    }

    public VortexException(String msg) {
        super(msg);
    }

    public VortexException(String msg, SystemExceptionTypeEnum exceptionType) {
        super(msg);
        this.exceptionType = exceptionType;
    }

    public VortexException(Throwable cause) {
        super(cause);
    }


    public VortexException(Throwable cause, SystemExceptionTypeEnum exceptionType) {
        super(cause);
        this.exceptionType = exceptionType;
    }


    public VortexException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public VortexException(String msg, Throwable cause, SystemExceptionTypeEnum exceptionType) {
        super(msg, cause);
        this.exceptionType = exceptionType;
    }

    public SystemExceptionTypeEnum getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(SystemExceptionTypeEnum exceptionType) {
        this.exceptionType = exceptionType;
    }

}
