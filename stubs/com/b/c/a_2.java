// Stands in for com.b.c.a_2, the obfuscated NineOldAndroids ViewHelper, on the View properties of API 11+: a(v, f) setAlpha, b(v, f) setTranslationX, c(v, f) setTranslationY, a(v) getTranslationY.
package com.b.c;

import android.view.View;

public final class a_2 {

    private a_2() {
    }

    public static void a(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void b(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void c(View view, float translationY) {
        view.setTranslationY(translationY);
    }

    public static float a(View view) {
        return view.getTranslationY();
    }
}
