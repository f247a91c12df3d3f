/*
 * A portrait-only activity whose whole content is the game view. On creation it asks the user
 * repository for the current user, so that user's image can become the logo. The menu key restarts
 * the game.
 */
package net.daum.android.joy.gui.egg;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.utils.ToastUtils;

public class EastEggActivity extends Activity implements View.OnTouchListener {
    protected GameView gameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        gameView = new GameView(this);
        gameView.setOnTouchListener(this);
        setContentView(gameView);

        loadUser();
    }

    public void loadUser() {
        JoyBaseApplication app = JoyBaseApplication.getInstance();
        String userId = app.getJoyUserId();
        AppUserRepository.getInstance(app).loadUser(this, userId).withTypedResultCallback(new UserImageCallback(this)).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (gameView != null) {
            // Returning false means no menu is shown, so pressing the menu key only restarts the
            // game.
            gameView.restart();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event to the view's own onTouchEvent, which drives the logo.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ToastUtils.show(this, "Press Menu Key To Game Start\n메뉴키 눌러서 겜시작!");
    }

}
