package net.daum.android.joy;

import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.GroupForWrite;
import net.daum.android.joy.model.write.UserForWrite;

import server.JoyTestRunner;

/** Accounts and groups made through the app's own repositories, against the server replacement. */
public final class TestAccounts {

    private TestAccounts() {
    }

    /** Signs a new user up by phone, with the code the server sent, and keeps the login. */
    public static UserToken signUp(String name, String phone) {
        JoyBaseApplication application = JoyBaseApplication.getInstance();
        UserRepository users = AppUserRepository.getInstance(application);
        UserForWrite user = new UserForWrite();
        user.name = name;
        user.phoneNumber = phone;
        user.birthday = "--05-01";
        users.updateUser(user);
        user.otp = JoyTestRunner.SERVERS.api.latestSmsCode(phone);
        UserToken token = users.signUp(user);
        application.saveLogin(token);
        return token;
    }

    public static Group createGroup(String name) {
        GroupForWrite group = new GroupForWrite();
        group.name = name;
        return AppGroupRepository.getInstance(JoyBaseApplication.getInstance()).createGroup(group);
    }
}
