package net.daum.android.joy;

import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.UserRepository;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.JoyImage;
import net.daum.android.joy.model.write.PostingForWrite;
import net.daum.android.joy.upload.SharedFileUploader;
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

    /** Writes a posting through the app's posting service. */
    public static Posting writePosting(String groupId, PostingForWrite posting) {
        return PostingServiceImpl.getInstance(JoyBaseApplication.getInstance()).writePosting(groupId, posting);
    }

    /** Uploads a file through the app's uploader to the upload replacement; the stored file as an image to attach. */
    public static JoyImage upload(String filePath) {
        return SharedFileUploader.getInstance(JoyBaseApplication.getInstance()).upload(filePath, null, null).getJoyImage();
    }

    /** Writes a posting through the app's posting facade; a text posting when only contents are set. */
    public static Posting writePosting(Group group, PostingForWrite posting) {
        return writePosting(group.id, posting);
    }

    public static Posting writeText(Group group, String contents) {
        PostingForWrite posting = new PostingForWrite();
        posting.contents = contents;
        return writePosting(group, posting);
    }
}
