/*
 * The player's sprite: a bitmap sized to a fraction of the screen that rests near the bottom
 * centre. Each update steps it toward a target point at three pixels per elapsed millisecond, and
 * it never dies. setBitmap swaps in a rounded version of a given image, and getBounds gives the
 * box used for collision.
 */
package net.daum.android.joy.gui.egg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import net.daum.android.joy.R;
import net.daum.android.joy.utils.RoundedBitmapUtils;

/**
 * Logo (Sprite)
 */

public class LogoSprite implements Sprite {

    private int logoWidth;
    private int logoHeight;

    private int centerX;
    private int centerY;

    private Bitmap logo;
    private Resources resources;
    private Paint paint;

    private float targetX;
    private float targetY;

    LogoSprite(Resources resources) {
        this.resources = resources;

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void resize(int newScreenWidth, int newScreenHeight) {
        // Order matters: the launcher bitmap is scaled to the freshly computed size, and on every
        // resize it replaces any image set with setBitmap.
        updateSize(newScreenWidth, newScreenHeight);
        loadLogo();
        resetPosition(newScreenWidth, newScreenHeight);
    }

    private void updateSize(int newScreenWidth, int newScreenHeight) {
        // On a 720x1280 screen the logo is 115 by 115 pixels.
        logoWidth = (int) (newScreenWidth * 0.16);
        logoHeight = (int) (newScreenHeight * 0.09);
    }

    private void loadLogo() {
        Bitmap temp = BitmapFactory.decodeResource(resources, R.drawable.launcher);
        logo = Bitmap.createScaledBitmap(temp, logoWidth, logoHeight, true);
        // createScaledBitmap may return its input when no scaling is needed, so the source is
        // recycled only when a new bitmap was made.
        if (logo != temp) {
            temp.recycle();
        }
    }

    public void resetPosition(int screenWidth, int screenHeight) {
        // The rest point is 10 percent above the bottom edge, e.g. y 1152 on a 1280-pixel screen.
        centerY = screenHeight - (int) (screenHeight * 0.10);
        centerX = screenWidth / 2;

        targetX = centerX;
        targetY = centerY;
    }

    public void setBitmap(Bitmap bitmap) {
        // Passes half the shorter logo side, the full source rectangle and a logo-sized target
        // rectangle.
        logo = RoundedBitmapUtils.drawRoundedBitmap(bitmap, Math.min(logoWidth, logoHeight) / 2, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, (logoWidth), (logoHeight)), (logoWidth), (logoHeight));
    }

    public void setTarget(float x, float y) {
        targetX = x;
        targetY = y;
    }

    public void resetTarget() {
        targetX = centerX;
        targetY = centerY;
    }

    public void moveTowardTarget(long delta) {
        // Step per axis; 16 ms gives 48 pixels.
        final int speed = (int) (delta * 3.0);

        // Moves only when the target is more than one step away, so the logo stops within a step
        // of it instead of overshooting; each axis moves independently.
        if (targetX < centerX - speed) {
            centerX -= speed;
        } else if (centerX + speed < targetX) {
            centerX += speed;
        }

        if (targetY < centerY - speed) {
            centerY -= speed;
        } else if (centerY + speed < targetY) {
            centerY += speed;
        }
    }

    @Override
    public void update(long delta) {
        moveTowardTarget(delta);
    }

    @Override
    public boolean isAlive() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (null != logo) {
            final int width = logo.getWidth();
            final int height = logo.getHeight();
            final int left = centerX - width / 2;
            final int top = centerY - height / 2;

            canvas.drawBitmap(logo, left, top, paint);
        }
    }

    public Rect getBounds() {
        // Needs a logo bitmap; with an odd size the box is one pixel narrower than the area draw
        // covers.
        int width = logo.getWidth();
        int height = logo.getHeight();
        int left = centerX - width / 2;
        int right = centerX + width / 2;
        int top = centerY - height / 2;
        int bottom = centerY + height / 2;

        return new Rect(left, top, right, bottom);
    }
}
