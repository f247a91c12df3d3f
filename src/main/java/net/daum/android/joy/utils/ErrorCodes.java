package net.daum.android.joy.utils;

/**
 * Error keys that are not exception classes. toString() is the key looked up in
 * R.xml.exception_messages.
 */
public enum ErrorCodes {
    CannotConnectToNetwork
}
