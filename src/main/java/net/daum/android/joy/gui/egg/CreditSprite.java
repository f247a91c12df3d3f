/*
 * A falling text sprite. After resize gives it the screen size, chooseText picks either a centred
 * warning message or a credit line at a random x. Each update then moves it down by speed times
 * the elapsed milliseconds until it passes the bottom edge, after which it reports itself dead.
 * getBounds offsets the measured text box by the drawing position so the caller can test it for
 * overlap.
 */
package net.daum.android.joy.gui.egg;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Credit (Sprite)
 * <p/>
 * - 크레딧 스프라이트
 */

public class CreditSprite implements Sprite {

    /**
     * Credit lines picked by index; chooseText wraps any index past the end with modulo.
     */
    static final String[] credits = {"Chief. Hong Gildong",
            "Design. Yoon Haneul",
            "Design. Jang Mirae",
            "UX. Baek Seoyun",
            "UX. Han Gaeun",
            "Dev. Ryu Jiho",
            "Dev. Moon Hayul",
            "Dev. Oh Minjae",
            "Dev. Seo Yerin",
            "Dev. Kang Siwoo",
            "Dev. Nam Juwon",
            "Dev. Jeon Haram",
            "Graphic. Bae Sora",
            "Graphic. Kwon Nari",
            "QA. Ahn Yubin"
    };

    private int screenWidth;
    private int screenHeight;
    private int textX;        // 텍스트 X축 포지션
    private int textY;        // 텍스트 Y축 포지션
    /**
     * Pixels per millisecond; it starts at 0.7 and can only grow, once per credit, in chooseText.
     */
    private double speed;      // 텍스트 낙하 속도
    private Paint paint;
    private String text;    // 텍스트
    private int textWidth;    // 텍스트 넓이
    private Rect textBounds;
    private boolean alive;

    CreditSprite(Resources resources) {
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
        paint.setUnderlineText(true);   //밑줄 설정
        alive = true;
        speed = 0.7;
    }

    @Override
    public void resize(int newScreenWidth, int newScreenHeight) {
        screenWidth = newScreenWidth;   // 스크린 넓이
        screenHeight = newScreenHeight; // 스크린 높이
        // Starts just above the top edge, e.g. a height of 1000 puts the baseline at -50.
        textY = (int) (screenHeight * -0.05);   // 텍스트 Y축 초기값 늘 음수
        paint.setTextSize(screenWidth * 0.05f);     // 텍스트 크기

        // Resets to the centred message; callers that want a credit call chooseText again
        // afterwards.
        chooseText(-1);
    }

    public void chooseText(int creditIndex) {
        if (creditIndex < 0) {
            text = "피하세요!";  // 메시지 설정
            measureText(text);  //사이즈 계산
            textWidth = (int) Math.ceil(textBounds.width());
            // Centres the text: a width of 720 with text 200 wide gives x = 260.
            textX = (int) ((screenWidth - textWidth) * 0.5);    // 텍스트 X축 포지션
        } else {
            text = credits[creditIndex % credits.length];
            measureText(text);      // 사이즈 계산
            textWidth = (int) Math.ceil(textBounds.width());
            textX = (int) ((screenWidth - textWidth) * Math.random());  // 텍스트 X축 포지션 (random)

            // Later credits fall faster: index 20 multiplies speed by up to 1.3.
            speed *= 1 + creditIndex * 0.015 * Math.random();
        }
    }

    private void measureText(String text) {
        textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    public boolean isAlive() {
        return alive;
    }

    public void move(long duration) {
        textY = (int) (textY + speed * duration);
    }

    @Override
    public void update(long duration) {
        move(duration);
        // Dies only after the baseline passes the bottom edge, by which point the glyphs drawn
        // above it have left the screen too.
        if (screenHeight < textY) {
            alive = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.drawText(text, textX, textY, paint);
        canvas.restore();
    }

    public Rect getBounds() {
        Rect result;

        if (null != textBounds) {
            result = new Rect();
            result.left = textBounds.left + textX;
            result.right = textBounds.right + textX;
            result.top = textBounds.top + textY;
            result.bottom = textBounds.bottom + textY;
        } else {
            // Before any text is measured this returns null.
            result = textBounds;
        }

        return result;
    }
}
