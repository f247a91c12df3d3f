/*
 * A surface view that owns the game thread and ties it to the surface lifecycle. Creation starts
 * the loop, each size change resizes the sprites, and destruction stops the loop. Every touch is
 * passed to the thread.
 */
package net.daum.android.joy.gui.egg;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private GameThread gameThread;

    public GameView(Context context) {
        super(context);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this); // Intercept events related to the lifecycle of the underlying Surface.

        // GameThread implements Runnable
        gameThread = new GameThread(holder, context);

        setFocusable(true);    // can handle input
    }

    public void restart() {
        gameThread.restart();
    }

    public void setLogoImage(Bitmap bitmap) {
        gameThread.setLogoImage(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gameThread.handleTouch(ev);
        // Always consumes the event so the following move and up events keep arriving.
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        gameThread.resize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // start creates a fresh thread each time, so the loop runs again when the surface is
        // recreated.
        gameThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        gameThread.stop();
    }
}
