/*
 * Unchecked exception that carries a message only, with no cause.
 */
package com.cyroza.modules.lib_exception;

public class AVLNotInitializedException extends RuntimeException {
    public AVLNotInitializedException(String message) {
        super(message);
    }
}
