/*
 * Screen for naming a group and choosing its theme. setupViews() connects the theme grid and opens
 * the keyboard; when a suggestion is present, it uses the suggestion's name as the input hint and
 * preselects its theme. The submit button is enabled only while the name is non-empty and a theme
 * is selected. submit() validates the trimmed name and starts GroupCreateTask.
 * finishWithModified() stores the chosen theme for the returned group's id and returns that id as
 * the activity result.
 */
package net.daum.android.joy.gui.leftmenu;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import net.daum.android.joy.GroupThemePreferences;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.facade.GroupRepository;
import net.daum.android.joy.model.Group;
import net.daum.android.joy.model.Validator;
import net.daum.android.joy.model.write.GroupForWrite;
import net.daum.android.joy.utils.KeyboardUtils;

public class GroupNameEditActivity extends JoyFragmentBaseActivity {

    Validator validator;
    GroupThemeAdapter themeAdapter;
    GroupRepository groupCache;
    GroupThemePreferences groupApi;

    GridView themeGrid;
    EditText nameInput;
    Button submitButton;

    GroupSuggest suggest;

    void setupViews() {
        themeGrid.setAdapter(themeAdapter);
        prepareInput();
        updateSubmitButton();

        if(suggest != null) {
            nameInput.setHint(suggest.getGroupNameRes());
            themeAdapter.selectByName(suggest.getTheme().toString());
        }
    }

    void prepareInput() {
        KeyboardUtils.showKeyboard(nameInput);
    }

    void updateSubmitButton() {
        submitButton.setEnabled(isInputValid());
    }

    /**
     * Checks the raw text length, so input made only of spaces enables the button; submit() trims
     * it before validation.
     */
    private boolean isInputValid() {
        return nameInput.getText().length() > 0 && themeAdapter.getSelectedTheme() != null;
    }

    @Override
    protected void onPause() {
        // Closes the keyboard opened by prepareInput() whenever the activity leaves the
        // foreground.
        KeyboardUtils.hideKeyboard(this);
        super.onPause();
    }

    void submit() {
        KeyboardUtils.hideKeyboard(this);
        String name = nameInput.getText().toString().trim();

        GroupForWrite group = new GroupForWrite();
        group.name = name;

        if(validator.validate(this, group)) {
            new GroupCreateTask(this, this, group).withActivity(this).setView(submitButton).start();
        }
    }

    void selectTheme(int themePosition) {
        themeAdapter.setSelectedIndex(themePosition);
        updateSubmitButton();
    }

    void finishWithModified(Group group) {
        // The theme is stored by its enum constant name, the same form that selectByName() matches
        // against.
        groupApi.getThemeForGroup(group.id).put(themeAdapter.getSelectedTheme().name());

        Intent intent = new Intent();
        intent.putExtra("groupId", group.id);
        setResult(RESULT_OK, intent);
        finish();
    }
}
