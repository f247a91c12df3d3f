/*
 * Contract with two members, isValid and invalidate, whose meaning implementers define.
 */
package net.daum.android.joy.facade;

public interface Validatable {
    boolean isValid();

    void invalidate();
}
