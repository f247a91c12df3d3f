/*
 * Runs the game loop on its own thread. Each pass measures the time since the previous pass,
 * spawns a credit once enough time has built up, advances the sprites, checks whether any credit
 * overlaps the logo, and redraws the surface with the timer and frame rate. The game starts over,
 * with sprites frozen and no spawning, until restart clears the credits and recentres the logo.
 * Positions depend on the size last passed to resize.
 */
package net.daum.android.joy.gui.egg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * 게임 스레드
 */
public class GameThread implements Runnable {
    /**
     * Cleared by stop so the loop exits after its current pass.
     */
    boolean    running;
    /**
     * When set, the loop waits on this object after a pass until wake clears it.
     */
    boolean    paused;
    Thread        thread;
    LogoSprite    logoSprite;
    /**
     * Credits are inserted at index 0, so the logo, added first, stays last in the list and is
     * drawn on top.
     */
    private ArrayList<Sprite> sprites;

    private int width;
    private int height;

    private int  creditIndex;
    private long elapsedTime;

    private long lastTime        = 0L;    // 마지막 업데이트 시간
    private long fpsWindowStart  = 0L;    // Timestamp for measuring framerate
    private long frameCount      = 0L;    // Frame counter used for measuring framerate
    private long fps             = 0L;    // Most recently measured framerate
    private long spawnInterval   = 0L;    // 크래딧 스폰 주기 측정 기준
    private long sinceLastUpdate = 0L;    // Time since last credit spawn

    private SurfaceHolder holder;
    private Resources     resources;
    private Paint         bgPaint;
    private RectF         bounds;
    private Paint         textPaint;
    private boolean       gameOver;

    public GameThread(SurfaceHolder surfaceHolder, Context context) {
        holder = surfaceHolder;
        resources = context.getResources();

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setARGB(0xFF, 0x00, 0x00, 0x00);

        bounds = new RectF(0, 0, 0, 0);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
        textPaint.setTextSize(30.0f);

        initSprites();
        addLogoSprite(resources);

        // Starts in the over state so nothing moves or spawns until restart.
        gameOver = true;
    }

    private void initSprites() {
        sprites = new ArrayList<Sprite>();
    }

    private void addLogoSprite(Resources res) {
        logoSprite = new LogoSprite(res);
        sprites.add(logoSprite);
    }

    public void restart() {
        layoutLogo();
        removeCreditSprites();
        resetTimers();
        elapsedTime = 0L;
        gameOver = false;
    }

    private void layoutLogo() {
        logoSprite.resetPosition(width, height);
    }

    private void removeCreditSprites() {
        for (int i = sprites.size() - 1; i >= 0; i--) {
            Sprite sprite = sprites.get(i);

            if (!(sprite instanceof LogoSprite)) {
                sprites.remove(i);
            }
        }
    }

    private void resetTimers() {
        // Two seconds between spawns at the start of each game.
        spawnInterval = 2000L;  // Credit Spawn Interval , in milleseconds
        sinceLastUpdate = 0L;
        // Index -1 makes the first credit spawned after a restart the centred message.
        creditIndex = -1;
        spawnCredit();
    }

    public void setLogoImage(Bitmap bitmap) {
        logoSprite.setBitmap(bitmap);
    }

    public void resize(int w, int h) {
        synchronized (holder) {
            width = w;
            height = h;
            bounds.set(0, 0, width, height);

            for (Sprite s : sprites) {
                s.resize(width, height);
            }
        }
    }

    public void start() {
        running = true;
        // A new Thread is made on each start, since a Thread cannot be started twice.
        thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        running = false;
        // Wakes a paused loop so it can see that running is false and exit.
        wake();
    }

    public synchronized void wake() {
        paused = false;
        notifyAll();
    }

    @Override
    public void run() {
        Canvas canvas = null;
        while (running) {
            try {
                canvas = null;

                final long now = System.currentTimeMillis();

                // Once a second, the frames counted become the displayed rate, and the spawn
                // interval shrinks by 25 ms until it reaches 500 ms, which takes 60 seconds.
                if (1000L < (now - fpsWindowStart)) {
                    fps = frameCount;
                    frameCount = 0L;
                    fpsWindowStart = now;

                    if (spawnInterval > 500L) {
                        spawnInterval -= 25L;
                    }
                }

                // 크레딧 스폰 설정
                if (sinceLastUpdate > spawnInterval) {
                    spawnCredit();
                    sinceLastUpdate = 0L;
                }

                // 첫 프레임이면 duration 은 0
                final long duration;
                // lastTime is zero only before the first pass, so the first frame advances
                // nothing.
                if (0L < lastTime) {
                    duration = now - lastTime;
                } else duration = 0L;

                // Time keeps building toward the next spawn even while the game is over, but
                // spawnCredit ignores the request then.
                sinceLastUpdate += duration;
                lastTime = now;
                frameCount++;

                // lockCanvas can return null while the surface is not ready; drawFrame then draws
                // nothing and the unlock is skipped.
                canvas = holder.lockCanvas(null);

                // The timer freezes at the moment of collision and stays frozen until restart.
                if (!gameOver) {
                    elapsedTime += duration;
                }
                updateSprites(duration);
                checkCollision();
                drawFrame(canvas);  //Draw the current frame to the off-screen buffer.

                Thread.sleep(1L);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Each locked canvas is posted back, even after an exception, so the surface does
                // not stay locked.
                if (null != canvas) {
                    // Post the canvas to the SurfaceView. This unlocks the canvas
                    holder.unlockCanvasAndPost(canvas);
                }

                if (!running) {
                    break;
                }
                if (paused) {
                    try {
                        synchronized (this) {
                            wait();
                        }
                    } catch (Exception e) {
                    }
                }
                if (!running) {
                    break;
                }
            }
        }
    }

    protected boolean handleTouch(MotionEvent ev) {
        boolean handled = false;

        // While the game is over, touches are ignored and reported as unhandled.
        if (!gameOver) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                logoSprite.setTarget(ev.getX(), ev.getY());
                handled = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                logoSprite.resetTarget();
                handled = true;
            } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                handled = true;
            }
        }

        return handled;
    }

    private void spawnCredit() {
        if (!gameOver) {
            CreditSprite credit = new CreditSprite(resources);
            // The credit is sized before its text is chosen, because chooseText computes x from
            // the screen width.
            credit.resize(width, height);
            credit.chooseText(creditIndex);
            creditIndex++;
            sprites.add(0, credit);
        }
    }

    private void updateSprites(long duration) {
        if (!gameOver) {
            // Walks backward so dead sprites can be removed by index; a sprite that dies during
            // update is removed on the next pass.
            for (int i = sprites.size() - 1; i >= 0; i--) {
                Sprite sprite = sprites.get(i);
                if (sprite.isAlive()) {
                    sprite.update(duration);
                } else {
                    sprites.remove(i);
                }
            }
        }
    }

    private void checkCollision() {
        final Rect logoBounds = logoSprite.getBounds();

        for (Sprite s : sprites) {
            if (s.isAlive()) {
                if (s instanceof CreditSprite) {
                    CreditSprite credit = (CreditSprite) s;
                    Rect bounds = credit.getBounds();
                    // Strict comparisons, so rectangles that only touch along an edge do not
                    // collide.
                    boolean collision = (bounds.left < logoBounds.right) && (logoBounds.left < bounds.right) && (bounds.top < logoBounds.bottom) && (logoBounds.top < bounds.bottom);
                    if (collision) {
                        gameOver = true;
                        // The first hit ends the game; later credits are not checked.
                        break;
                    }
                }
            }
        }
    }

    // 프레임 드로우
    private void drawFrame(Canvas canvas) {
        final boolean noVal = canvas == null;
        if (!noVal) {
            // Fills the whole surface with black first, then draws sprites in list order.
            canvas.drawRect(bounds, bgPaint);
            final Iterator iter = sprites.iterator();
            while (iter.hasNext()) {
                Sprite sprite = (Sprite) iter.next();
                if (sprite.isAlive()) {
                    sprite.draw(canvas);
                }
            }

            // text
            drawFps(canvas);
            drawTime(canvas);
        }
    }

    private void drawFps(Canvas canvas) {
        canvas.drawText("(" + fps + ")", 10, 30, textPaint);
    }

    private void drawTime(Canvas canvas) {
        // Elapsed milliseconds shown as seconds, e.g. 12340 becomes TIME: 12.34.
        final String text = String.format(Locale.US, "TIME: %.2f", ((float) elapsedTime / 1000));
        Rect rect = measureText(text);
        // Right-aligns the timer 10 px from the right edge, on the same baseline as the frame
        // rate.
        canvas.drawText(text, width - rect.width() - 10, 30, textPaint);
    }

    private Rect measureText(String text) {
        final Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
