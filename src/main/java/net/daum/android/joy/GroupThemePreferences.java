/*
 * Stores one theme string per group in the private "GroupThemePreference" file under "theme_" plus
 * the group id, with an empty default; for example, id "42" gives key "theme_42".
 */
package net.daum.android.joy;

import android.content.Context;

/**
 * 모임의 배경 테마를 저장하기 위한 방법을 캡슐화.
 */
public class GroupThemePreferences extends org.androidannotations.api.sharedpreferences.SharedPreferencesHelper {

    public GroupThemePreferences(Context context) {
        super(context.getSharedPreferences("GroupThemePreference", Context.MODE_PRIVATE));
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField getThemeForGroup(String groupId) {
        return stringField("theme_" + groupId, "");
    }
}
