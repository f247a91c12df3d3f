// Stands in for Facebook SDK 3 SessionState: a() is isOpened, b() isClosed.
package com.facebook;

public enum SessionState {
    CREATED, OPENING, OPENED, OPENED_TOKEN_UPDATED, CLOSED_LOGIN_FAILED, CLOSED;

    /** isOpened */
    public boolean a() {
        return this == OPENED || this == OPENED_TOKEN_UPDATED;
    }

    /** isClosed */
    public boolean b() {
        return this == CLOSED_LOGIN_FAILED || this == CLOSED;
    }
}
