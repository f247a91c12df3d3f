/*
 * Lazily created singleton whose initialization step only logs the library version taken from the
 * generated metadata class; finalizeLibrary does nothing.
 */
package net.daum.mf;

import net.daum.mf.gen.MobileLibraryAndroidMeta;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class MobileLibrary {

    private static final Log log = LogFactory.getLog(MobileLibrary.class);

    private static volatile MobileLibrary instance = null;

    public static MobileLibrary getInstance() {
        // The volatile field makes the unlocked check see a fully built instance, and the locked
        // recheck stops two threads from each creating one.
        if (instance == null) {
            synchronized (MobileLibrary.class) {
                if (instance == null) {
                    instance = new MobileLibrary();
                }
            }
        }
        return instance;
    }

    private MobileLibrary() {
    }

    public void initializeLibrary() {
        log.info("[MobileLibrary] Version : " + getVersion());
    }

    public void finalizeLibrary() {
    }

    public String getVersion() {
        return MobileLibraryAndroidMeta.getVersion();
    }

}
