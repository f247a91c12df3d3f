/*
 * Edits the guide-confirmation flags in the JoyPreferences file through AndroidAnnotations editor
 * fields; changes are written when apply() is called on this helper.
 */
package net.daum.android.joy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.EditorHelper;

public final class GuidePreferences extends EditorHelper<GuidePreferences> {
    private Context context;

    GuidePreferences(SharedPreferences aPrefs, Context context) {
        super(aPrefs);
        this.context = context;
    }

    public BooleanPrefEditorField<GuidePreferences> downloadScheduleGuideFlag() {
        // These keys match the JoyPreferences getConfirm* fields, so a flag set here is what those
        // getters read.
        return booleanField("confirmDownloadScheduleGuide");
    }

    public BooleanPrefEditorField<GuidePreferences> openMapAppGuideFlag() {
        return booleanField("confirmOpenAnotherMapAppGuide");
    }

    public BooleanPrefEditorField<GuidePreferences> editPostingGuideFlag() {
        return booleanField("confirmEditOrDeletePostingGuide");
    }
}
