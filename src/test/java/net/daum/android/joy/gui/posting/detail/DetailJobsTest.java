package net.daum.android.joy.gui.posting.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Posting;
import net.daum.android.joy.model.write.PostingForWrite;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.JoyTestRunner;

/** Jobs 25, 39-42, 45-47: a posting's detail and its comments. */
@RunWith(JoyTestRunner.class)
public class DetailJobsTest {

    private final DeviceShell device = new DeviceShell();

    private Group groupOf(String name, String phone) {
        TestAccounts.signUp(name, phone);
        return TestAccounts.createGroup(name + "'s club");
    }

    private void openFromTimeline() {
        device.launch();
        device.clickOn(device.find("listItemLayout"), false);
        assertEquals(PostingDetailActivity_.class, device.top().getClass());
    }

    @Test
    public void explore() {
        Group group = groupOf("Mina", "+821022240001");
        PostingForWrite vote = new PostingForWrite();
        vote.type = CardType.VOTE;
        vote.title = "Where next?";
        vote.voteItems = new ArrayList<String>(Arrays.asList("Hill", "Lake"));
        TestAccounts.writePosting(group, vote);
        openFromTimeline();
        device.show();
        ((EditText) device.find("writeAutoCompleteTextView")).setText("nice one");
        device.clickOn(device.find("writeCommentButton"), false);
        device.show();
    }
}
