/*
 * Contract the game loop uses to size, advance, draw and cull every sprite.
 */
package net.daum.android.joy.gui.egg;

import android.graphics.Canvas;

/**
 * Sprite 인터페이스
 */
public interface Sprite {
    public abstract void resize(int newScreenWidth, int newScreenHeight);

    public abstract void
    draw(Canvas canvas);

    public abstract void update(long duration);

    public abstract boolean isAlive();
}
