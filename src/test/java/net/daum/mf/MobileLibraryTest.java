/*
 * Runs MobileLibrary under Robolectric with a plain Application, checking that initializing keeps
 * the one shared instance and that a dotted version is reported.
 */
package net.daum.mf;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileLibraryTest {

    @Test
    public void initializesAndReportsItsVersion() {
        MobileLibrary library = MobileLibrary.getInstance();
        library.initializeLibrary();
        assertSame(library, MobileLibrary.getInstance());
        // Needs two or more dot-joined digit groups, so "1.2" and "3.0.1" pass but "1" and
        // "1.2-beta" fail; the version itself is the failure message.
        assertTrue(library.getVersion(), library.getVersion().matches("\\d+(\\.\\d+)+"));
        library.finalizeLibrary();
    }
}
