package net.daum.android.joy.gui.posting.groupAsset;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.write.LocationForWrite;
import net.daum.android.joy.model.write.PostingForWrite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import server.JoyTestRunner;

/** Jobs 66 to 74: the group's storage, the media viewers and pickers, the easter egg and the usage screen. */
@RunWith(JoyTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageJobsTest {

    private final DeviceShell device = new DeviceShell();

    private static String file(String name, byte[] data) throws Exception {
        File f = File.createTempFile("asset", name);
        java.nio.file.Files.write(f.toPath(), data);
        return f.getPath();
    }

    private static String png() throws Exception {
        File f = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    private static Group groupWithAssets() throws Exception {
        TestAccounts.signUp("Mina", "+821044440001");
        Group group = TestAccounts.createGroup("Hiking club");
        PostingForWrite photo = new PostingForWrite();
        photo.type = CardType.PHOTO;
        photo.contents = "summit";
        photo.images = new ArrayList<>(Arrays.asList(TestAccounts.upload(png())));
        TestAccounts.writePosting(group.id, photo);
        PostingForWrite link = new PostingForWrite();
        link.contents = "route at http://trails.example/route";
        TestAccounts.writePosting(group.id, link);
        PostingForWrite place = new PostingForWrite();
        place.type = CardType.LOCATION;
        place.location = new LocationForWrite();
        place.location.title = "Base camp";
        place.location.address = "1 Mountain road";
        place.location.latitude = 37.5;
        place.location.longitude = 127.0;
        TestAccounts.writePosting(group.id, place);
        PostingForWrite video = new PostingForWrite();
        video.type = CardType.VIDEO;
        video.key = TestAccounts.upload(file(".mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'})).key;
        TestAccounts.writePosting(group.id, video);
        return group;
    }

    private GroupAssetBaseFragment storage() {
        return ((net.daum.android.joy.gui.posting.PostingListActivity) device.top()).getGroupAssetFragment();
    }

    /** The first item of the storage page (0 photo, 1 media, 2 link, 3 location). */
    private AssetItemView item(int page) {
        return first(storage().adapters.get(page).listView.getRefreshableView());
    }

    private static AssetItemView first(android.view.View v) {
        if (v instanceof AssetItemView && v.isShown()) {
            return (AssetItemView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AssetItemView found = first(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void step(String name, Runnable r) {
        System.out.println("#### " + name);
        try {
            r.run();
            device.show();
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
    }

    private android.view.View up(android.view.View v, String idName) {
        while (v.getId() != v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName())) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }

    @Test
    public void explore() throws Exception {
        Group group = groupWithAssets();
        net.daum.android.joy.model.write.UserForWrite me = new net.daum.android.joy.model.write.UserForWrite();
        me.image = TestAccounts.upload(png());
        net.daum.android.joy.facade.AppUserRepository.getInstance(net.daum.android.joy.JoyBaseApplication.getInstance())
                .updateUserWithId(net.daum.android.joy.JoyBaseApplication.getInstance().getJoyUserId(), me);
        PostingForWrite voice = new PostingForWrite();
        voice.type = CardType.VOICE;
        voice.key = TestAccounts.upload(file(".m4a", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'})).key;
        TestAccounts.writePosting(group.id, voice);
        org.robolectric.RuntimeEnvironment.getApplication().getApplicationInfo().flags |= android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE;
        device.launch();
        step("usage", () -> device.clickOn(device.find("titleTextView"), true));
        step("back", () -> device.back());
        step("drawer", () -> device.clickOn(device.find("leftSlidingButton"), false));
        step("profile", () -> device.clickOn(up(device.find("myPhotoImageView"), "profileLayout"), false));
        step("photo", () -> device.clickOn(device.find("profileImageView"), false));
        step("back", () -> device.back());
        step("back", () -> device.back());
        device.clickOn(device.find("assetStatusButton"), false);
        step("media tab", () -> device.clickOn(device.find("mediaFilterButton"), false));
        step("media item", () -> device.clickOn(item(1), false));
        step("play", () -> device.clickOn(device.find("playImageView"), false));
        step("back", () -> device.back());
        step("back", () -> device.back());
        step("egg", () -> device.clickOn(device.find("locationFilterButton"), true));
        step("back", () -> device.back());
        step("write", () -> device.clickOn(device.find("writeMenuButton"), false));
        step("photo", () -> device.clickOn(device.find("Photo"), false));
    }
}
