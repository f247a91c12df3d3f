package net.daum.android.joy.gui.posting.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.PostingServiceImpl;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import server.JoyTestRunner;

/** Jobs 27 to 37, 78 and 79: writing postings of each kind through the write screens and services, editing and deleting them. */
@RunWith(JoyTestRunner.class)
public class WriteJobsTest {

    private final DeviceShell device = new DeviceShell();
    private final List<ServiceController<? extends Service>> services = new ArrayList<ServiceController<? extends Service>>();
    private int startId;
    private Group group;

    /** Signs up, makes a group and opens the write screen of this kind from the home write menu. */
    private void openWriteScreen(String kind) {
        TestAccounts.signUp("Mina", "+8210333300" + (10 + (int) (Math.random() * 89)));
        group = TestAccounts.createGroup("Hiking club");
        device.launch();
        device.clickOn(device.find("writeMenuButton"), false);
        tap(kind);
    }

    /** Taps the view a touch on this id or text lands on: it, or the nearest parent that takes clicks. */
    private void tap(String key) {
        View view = device.find(key);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        device.clickOn(view, false);
    }

    /** Runs the services the app started, as the system would, and returns the last one. */
    private Service runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (!intent.getComponent().getClassName().startsWith("net.daum.android.joy.service.")) {
                continue;
            }
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> running = null;
                for (ServiceController<? extends Service> s : services) {
                    if (s.get().getClass() == type) {
                        running = s;
                    }
                }
                if (running == null) {
                    running = Robolectric.buildService(type, intent).create();
                    services.add(running);
                }
                running.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return services.isEmpty() ? null : services.get(services.size() - 1).get();
    }

    private List<Posting> postings() {
        return PostingServiceImpl.getInstance(RuntimeEnvironment.getApplication()).getTimeline(group.id, null).postings;
    }

    /** Lets the device run until the group holds this many postings (the services work on their own threads). */
    private List<Posting> awaitPostings(int count) {
        for (int i = 0; i < 100; i++) {
            device.settle();
            runStartedServices();
            List<Posting> postings = postings();
            if (postings.size() >= count) {
                return postings;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("postings: " + postings().size());
    }

    @Test
    public void writeTextPostingWithMention() {
        openWriteScreen("Write");
        ((TextView) device.find("contentsEditText")).setText("Hello @Mina there");
        device.clickOn(device.find("sendButton"), false);

        Posting posting = awaitPostings(1).get(0);
        assertEquals("Hello @Mina there", posting.contents);
        device.show();
        assertEquals(PostingListActivity_.class, device.top().getClass());
    }
}
