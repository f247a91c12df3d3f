/*
 * Robolectric tests that drive the group screens through a DeviceShell and check results against
 * the group repository, preferences and toasts. Each test signs a user up and creates groups
 * through TestAccounts before launching the app, so the drawer and title already hold server data
 * when the first screen opens. Shared helpers open the drawer, find drawer rows by their exact
 * shown text, open a group's settings screen from its title menu, and add a second member through
 * an invitation link. Each test signs up with its own phone number.
 */
package net.daum.android.joy.gui.leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.daum.android.joy.DeviceShell;
import net.daum.android.joy.GroupThemePreferences_;
import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.R;
import net.daum.android.joy.TestAccounts;
import net.daum.android.joy.facade.AppGroupRepository;
import net.daum.android.joy.facade.AppUserRepository;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.gui.WebViewActivity_;
import net.daum.android.joy.gui.posting.PostingListActivity_;
import net.daum.android.joy.gui.settings.GroupMainSettingsActivity_;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.UserToken;
import net.daum.android.joy.model.write.UserForWrite;
import net.daum.android.joy.utils.JoyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.JoyTestRunner;

/** Jobs 14 to 22: the drawer, switching, creating, the group menu and settings, members, the dashboard. */
@RunWith(JoyTestRunner.class)
public class GroupJobsTest {

    private final DeviceShell device = new DeviceShell();

    /**
     * Looked up on every call, so each use gets the repository of the application instance in use
     * at that moment.
     */
    private static GroupRepository groups() {
        return AppGroupRepository.getInstance(JoyBaseApplication.getInstance());
    }

    /** Signs a second user up, joins the group through its invitation, then signs the first user in again. */
    private static void addMember(Group group, UserToken owner, String name, String phone) {
        // The invitation key is the "key" query parameter of the invitation URL. It is read before
        // signUp changes the signed-in account.
        String key = Uri.parse(groups().getGroupInvitation(group.id).url).getQueryParameter("key");
        TestAccounts.signUp(name, phone);
        // This join runs as the account signUp has just made, which turns the owner's group into a
        // group with two members.
        groups().joinGroup(key);
        // The login is switched back to the owner, so the tests that follow run as the group's
        // creator.
        JoyBaseApplication.getInstance().saveLogin(owner);
        JoyTestRunner.SERVERS.api.expireSessions();
    }

    private static List<String> groupNames() {
        List<String> names = new ArrayList<String>();
        // The names keep the repository's order, but the callers only test membership with
        // contains, so the order does not matter.
        for (Group group : groups().getGroups()) {
            names.add(group.name);
        }
        return names;
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given text exactly.
     * isShown requires the view and every ancestor to be visible, so hidden rows are skipped.
     * Returns null when nothing matches, including when the root passed in is null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View inDrawer(String text) {
        // The search covers only the leftMenuLayout of the top activity, so a title or list entry
        // with the same text outside the drawer cannot match.
        View found = findText(device.top().findViewById(R.id.leftMenuLayout), text);
        // When the row is missing, the test fails here with the text in the message, not later
        // with a NullPointerException.
        assertNotNull("drawer shows " + text, found);
        return found;
    }

    private void openDrawer() {
        device.clickOn(device.find("leftSlidingButton"), false);
    }

    private void openGroupSettings() {
        // The title tap opens the group menu, and the settings button inside it opens the settings
        // of whichever group the home is showing. This needs a screen that has a titleTextView on
        // top.
        device.clickOn(device.find("titleTextView"), false);
        device.clickOn(device.find("groupSettingButton"), false);
        assertEquals(GroupMainSettingsActivity_.class, device.top().getClass());
    }

    @Test
    public void drawerListsMyGroupsAndMyName() {
        UserToken me = TestAccounts.signUp("Mina", "+821033330001");
        UserForWrite profile = new UserForWrite();
        profile.nickname = "Mina K";
        // The nickname saved here is the name the drawer is expected to show, not the name given
        // at sign-up.
        AppUserRepository.getInstance(JoyBaseApplication.getInstance()).authenticateUser(me.id, profile);
        TestAccounts.createGroup("Hiking club");
        TestAccounts.createGroup("Book club");
        // Both groups exist on the server before launch, so the first drawer build already lists
        // them.
        device.launch();

        openDrawer();
        inDrawer("Hiking club");
        inDrawer("Book club");
        inDrawer("Mina K");

        // The tap goes to the parent of the matched text, which is the row holding it. The dialog
        // that opens is expected to contain an "SMS" entry.
        device.clickOn((View) inDrawer("How to join a group you were invited to").getParent(), false);
        assertNotNull(device.shownDialog());
        assertNotNull(device.find("SMS"));
        // Back closes the dialog, and the drawer is opened again before the next row is tapped.
        device.back();
        openDrawer();
        device.clickOn(inDrawer("About the app"), false);
        assertEquals(WebViewActivity_.class, device.top().getClass());
    }

    @Test
    public void drawerShowsMyNameRightAfterSignUpAndAfterTheHomeIsBuiltAgainInANewGroupsTheme() {
        TestAccounts.signUp("Mina Park", "+821033330029");
        TestAccounts.createGroup("Hiking club");
        device.launch();

        openDrawer();
        inDrawer("Mina Park");
        // The "Family" row opens the add-group screen, as createAGroupWithANameAndATheme asserts.
        device.clickOn(inDrawer("Family"), false);
        ((EditText) device.find("groupNameEditText")).setText("Park Family");
        device.clickOn(device.find("submitButton"), false);
        openDrawer();
        inDrawer("Mina Park");
        // the group rows are made in the home built again, not in the one it replaced
        assertSame(device.top(), inDrawer("Park Family").getContext());
    }

    @Test
    public void tappingAGroupInTheDrawerSwitchesToIt() {
        TestAccounts.signUp("Jun", "+821033330002");
        Group hiking = TestAccounts.createGroup("Hiking club");
        Group book = TestAccounts.createGroup("Book club");
        device.launch();
        String shown = ((TextView) device.find("titleTextView")).getText().toString();
        // The launch may open on either group, so the test picks the group not shown to make sure
        // the tap is a real switch.
        String other = shown.equals("Hiking club") ? "Book club" : "Hiking club";

        openDrawer();
        device.clickOn(inDrawer(other), false);

        assertEquals(other, ((TextView) device.find("titleTextView")).getText().toString());
        String otherId = other.equals("Hiking club") ? hiking.id : book.id;
        // The switch must also persist the tapped group as the last visited one, so the id is
        // mapped back from the chosen name.
        assertEquals(otherId, new JoyPreferences(RuntimeEnvironment.getApplication()).getLastVisitGroupId().get());
    }

    @Test
    public void createAGroupWithANameAndATheme() {
        TestAccounts.signUp("Sora", "+821033330003");
        TestAccounts.createGroup("Hiking club");
        device.launch();

        openDrawer();
        device.clickOn(inDrawer("Family"), false);
        assertEquals(AddGroupActivity_.class, device.top().getClass());
        ((EditText) device.find("groupNameEditText")).setText("Kim family");
        android.widget.GridView themes = (android.widget.GridView) device.find("groupThemeGridView");
        // Child 2 is the third theme cell. The selected theme is then read from the adapter and
        // not assumed, so the check does not depend on the order of the theme list.
        device.clickOn(themes.getChildAt(2), false);
        String theme = ((GroupThemeAdapter) themes.getAdapter()).getSelectedTheme().name();
        device.clickOn(device.find("submitButton"), false);

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals("Kim family", ((TextView) device.find("titleTextView")).getText().toString());
        Group created = null;
        // Finds the new group by name. The loop keeps the last match, and assertNotNull below
        // fails the test when none is found.
        for (Group group : groups().getGroups()) {
            if (group.name.equals("Kim family")) {
                created = group;
            }
        }
        assertNotNull(created);
        // The theme picked in the grid must be stored under the new group's id.
        assertEquals(theme, new GroupThemePreferences_(RuntimeEnvironment.getApplication()).getThemeForGroup(created.id).get());
    }

    @Test
    public void aBlankGroupNameShowsTheValidatorsMessage() {
        TestAccounts.signUp("Yuna", "+821033330004");
        TestAccounts.createGroup("Hiking club");
        device.launch();
        openDrawer();
        device.clickOn(inDrawer("Family"), false);
        ((EditText) device.find("groupNameEditText")).setText("   ");

        // The name is three spaces, so the validator has to treat a whitespace-only name as blank.
        device.clickOn(device.find("submitButton"), false);

        assertEquals(AddGroupActivity_.class, device.top().getClass());
        assertEquals("Enter a name for the group.", ShadowToast.getTextOfLatestToast());
        // Only the group made before launch exists, so a count of 1 shows the blank name created
        // nothing on the server.
        assertEquals(1, groups().getGroups().size());
    }

    @Test
    public void groupMenuOpensFromTheTitleAndFromTheDrawer() {
        TestAccounts.signUp("Hana", "+821033330005");
        TestAccounts.createGroup("Hiking club");
        device.launch();

        device.clickOn(device.find("titleTextView"), false);
        assertNotNull(device.shownDialog());
        assertNotNull(device.find("groupMemberButton"));
        device.clickOn(device.find("inviteButton"), false);
        assertNotNull(device.find("inviteTypeListView"));
        device.back();

        openDrawer();
        // This tap passes true, unlike the others. Afterwards the group menu's settings button
        // must be present.
        device.clickOn(inDrawer("Hiking club"), true);
        assertNotNull(device.find("groupSettingButton"));
    }

    @Test
    public void renameAGroupAndChangeItsTheme() {
        TestAccounts.signUp("Minho", "+821033330006");
        Group group = TestAccounts.createGroup("Hiking club");
        device.launch();
        openGroupSettings();

        ((EditText) device.find("groupNameEditText")).setText("Mountain club");
        android.widget.GridView themes = (android.widget.GridView) device.find("groupThemeGridView");
        // Child 3 is the fourth theme cell. Name and theme change together and are saved with one
        // tap.
        device.clickOn(themes.getChildAt(3), false);
        String theme = ((GroupThemeAdapter) themes.getAdapter()).getSelectedTheme().name();
        device.clickOn(device.find("saveButton"), false);

        assertEquals(PostingListActivity_.class, device.top().getClass());
        // The new name is checked three ways: in the repository, in the theme preference for the
        // same id, and in the home title after saving.
        assertEquals("Mountain club", groups().getGroup(group.id).name);
        assertEquals(theme, new GroupThemePreferences_(RuntimeEnvironment.getApplication()).getThemeForGroup(group.id).get());
        assertEquals("Mountain club", ((TextView) device.find("titleTextView")).getText().toString());
    }

    @Test
    public void changeOnlyTheThemeOfAGroup() {
        TestAccounts.signUp("Sora", "+821033330013");
        Group group = TestAccounts.createGroup("Hiking club");
        device.launch();
        openGroupSettings();

        android.widget.GridView themes = (android.widget.GridView) device.find("groupThemeGridView");
        device.clickOn(themes.getChildAt(3), false);
        String theme = ((GroupThemeAdapter) themes.getAdapter()).getSelectedTheme().name();
        device.clickOn(device.find("saveButton"), false);

        assertEquals(PostingListActivity_.class, device.top().getClass());
        // Settings is opened a second time so the test can see that the grid preselects the saved
        // theme, while the name stays unchanged.
        openGroupSettings();
        themes = (android.widget.GridView) device.find("groupThemeGridView");
        assertEquals(theme, ((GroupThemeAdapter) themes.getAdapter()).getSelectedTheme().name());
        assertEquals("Hiking club", groups().getGroup(group.id).name);
    }

    @Test
    public void leaveAGroupThatHasOtherMembers() {
        UserToken me = TestAccounts.signUp("Dami", "+821033330007");
        // "Stay" is created so that another group is left to show after leaving. The later switch
        // to "Hiking club" in the drawer is needed because settings act on the group shown.
        TestAccounts.createGroup("Stay");
        Group group = TestAccounts.createGroup("Hiking club");
        // With a second member in it, the group is left rather than deleted.
        addMember(group, me, "Bora", "+821033330107");
        device.launch();
        openDrawer();
        device.clickOn(inDrawer("Hiking club"), false);
        openGroupSettings();

        device.clickOn(device.find("deleteGroupButton"), false);
        device.clickOn(device.find("confirmButton"), false);

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertFalse(groupNames().contains("Hiking club"));
        assertTrue(groupNames().contains("Stay"));
    }

    @Test
    public void onlyTheCreatorIsOfferedToLeaveOrDelete() {
        TestAccounts.signUp("Owner", "+821033330112");
        Group group = TestAccounts.createGroup("Hiking club");
        String key = Uri.parse(groups().getGroupInvitation(group.id).url).getQueryParameter("key");
        // Unlike addMember, the login is not switched back, so the app launches as the member who
        // joined.
        TestAccounts.signUp("Taeho", "+821033330012");
        groups().joinGroup(key);
        device.launch();

        openGroupSettings();

        // The view is looked up by id and not by find, because the test needs it to exist but not
        // be shown to this member.
        assertFalse(device.top().findViewById(R.id.deleteGroupButton).isShown());
        assertEquals(2, groups().getGroup(group.id).members.size());
    }

    @Test
    public void deleteAGroupAsItsLastMember() {
        TestAccounts.signUp("Nari", "+821033330008");
        TestAccounts.createGroup("Stay");
        // "Solo" has only its creator as a member, so the confirmed action deletes it. "Stay" is
        // the single group expected to remain afterwards.
        TestAccounts.createGroup("Solo");
        device.launch();
        openDrawer();
        device.clickOn(inDrawer("Solo"), false);
        openGroupSettings();

        device.clickOn(device.find("deleteGroupButton"), false);
        // Before the confirm button is tapped, the confirm dialog must carry the delete-group
        // title resource.
        assertNotNull(device.find(RuntimeEnvironment.getApplication().getString(R.string.dialog_title_delete_group)));
        device.clickOn(device.find("confirmButton"), false);

        assertEquals(PostingListActivity_.class, device.top().getClass());
        assertEquals(1, groups().getGroups().size());
        assertEquals("Stay", groups().getGroups().get(0).name);
    }

    @Test
    public void excludeAMember() {
        UserToken me = TestAccounts.signUp("Jisu", "+821033330009");
        Group group = TestAccounts.createGroup("Hiking club");
        addMember(group, me, "Bora", "+821033330109");
        device.launch();
        openGroupSettings();

        device.clickOn(device.find("excludeMembersButton"), false);
        assertEquals(ExcludeMembersActivity_.class, device.top().getClass());
        // The member's name sits inside its list row. The parent is used so that the exclude
        // button is found in that member's row only.
        View row = (View) device.find("Bora").getParent();
        device.clickOn(row.findViewById(R.id.excludeButton), false);
        device.clickOn(device.find("confirmButton"), false);

        // Only the owner is left after the exclusion.
        assertEquals(1, groups().getGroup(group.id).members.size());
    }

    @Test
    public void listMembersInEachSortOrder() {
        UserToken me = TestAccounts.signUp("Yeri", "+821033330010");
        Group group = TestAccounts.createGroup("Hiking club");
        addMember(group, me, "Aram", "+821033330110");
        device.launch();

        device.clickOn(device.find("titleTextView"), false);
        device.clickOn(device.find("groupMemberButton"), false);
        assertEquals(GroupMembersActivity_.class, device.top().getClass());
        assertNotNull(device.find("Aram"));
        String before = ((TextView) device.find("memberOrderTextView")).getText().toString();

        // Tapping groupNameLayout opens the order choices, and this is needed before each order
        // button.
        device.clickOn(device.find("groupNameLayout"), false);
        device.clickOn(device.find("orderByNameButton"), false);
        String byName = ((TextView) device.find("memberOrderTextView")).getText().toString();
        device.clickOn(device.find("groupNameLayout"), false);
        device.clickOn(device.find("orderByAccessButton"), false);
        String byAccess = ((TextView) device.find("memberOrderTextView")).getText().toString();

        assertNotNull(device.find("Yeri"));
        // The order label has to differ between name order and access order.
        assertFalse(byName.equals(byAccess));
    }

    @Test
    public void dashboardOfAGroupWithPostings() {
        TestAccounts.signUp("Seho", "+821033330011");
        Group group = TestAccounts.createGroup("Hiking club");
        TestAccounts.writeText(group, "Route map http://maps.example/trail");
        device.launch();

        device.clickOn(device.find("assetDashboardShowButton"), false);

        // The posting's text contains a URL, so the "Link" row is expected to count exactly one.
        // The count is read from the row that holds the "Link" label.
        View linkRow = (View) findText(device.top().findViewById(R.id.assetDashboardLayout), "Link").getParent();
        assertEquals("1", ((TextView) linkRow.findViewById(R.id.countTextView)).getText().toString());
        assertTrue(((net.daum.android.joy.gui.posting.groupAsset.AssetDashboardLayout) device.top().findViewById(R.id.assetDashboardLayout)).isDashboardVisible());
    }
}
