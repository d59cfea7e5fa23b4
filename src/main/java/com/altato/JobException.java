/*
 * Checked exception with no extra state, with or without a message.
 */
package com.altato;

public final class JobException extends Exception {

    public JobException() {
        super();
    }

    public JobException(String message) {
        super(message);
    }

}
