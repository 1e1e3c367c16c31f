/*
 * Unchecked exception that carries a message only, with no cause.
 */
package com.cyroza.modules.lib_exception;

public class AVLParameterErrorException extends RuntimeException {
    public AVLParameterErrorException(String message) {
        super(message);
    }
}
