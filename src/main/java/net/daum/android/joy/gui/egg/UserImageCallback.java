/*
 * Receives the loaded user and starts an asynchronous load of that user's image, whose result
 * reaches the game view through ImageLoadListener.
 */
package net.daum.android.joy.gui.egg;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.daum.android.joy.callback.Callback;
import net.daum.android.joy.model.User;

class UserImageCallback implements Callback<User> {
    final EastEggActivity activity;

    UserImageCallback(EastEggActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(User user) {
        ImageLoader.getInstance().loadImage(user.getImage(), new ImageLoadListener(this));
    }

}
