/*
 * Placeholder action for a null intent or an unhandled action: it is never valid, and invalidate
 * does nothing.
 */
package net.daum.android.joy.facade;

class EmptyIntentAction implements Validatable {

    final IntentHandler handler;

    EmptyIntentAction(IntentHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void invalidate() {
    }
}
