package server;

import java.io.IOException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test under Robolectric with the server replacements of stubs/server started afresh for
 * each test on 127.0.0.1, and the app pointed at them through the settings joy.api.url, joy.upload.url,
 * joy.image.url, joy.tiara.url, joy.report.url and the place searches' joy.foursquare.url, joy.places.url,
 * joy.geocoder.url. The package server is shared with the test, so SERVERS is the same instance
 * inside and outside Robolectric's sandbox. Each test gets a sandbox of its own, so the app's
 * static state starts afresh as in a new process on a device.
 */
public class JoyTestRunner extends RobolectricTestRunner {

    /** The server replacements of the running test: new and empty for each test. */
    public static Servers SERVERS;

    /** The JVM's own handler, which each test starts with as a new process does. */
    private static final Thread.UncaughtExceptionHandler FIRST_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    public JoyTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private static Servers startServers() {
        try {
            Servers servers = Servers.start(0, 0, 0);
            System.setProperty("joy.api.url", servers.api.baseUrl());
            System.setProperty("joy.upload.url", servers.upload.baseUrl());
            System.setProperty("joy.image.url", servers.image.baseUrl());
            System.setProperty("joy.tiara.url", servers.tiara.baseUrl());
            System.setProperty("joy.report.url", servers.report.baseUrl());
            System.setProperty("joy.foursquare.url", servers.places.baseUrl());
            System.setProperty("joy.places.url", servers.places.baseUrl());
            System.setProperty("joy.geocoder.url", servers.places.baseUrl());
            return servers;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (SERVERS != null) {
            SERVERS.stop();
        }
        SERVERS = startServers();
        Thread.setDefaultUncaughtExceptionHandler(FIRST_HANDLER);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .doNotAcquirePackage("com.google.gson.")
                .doNotAcquireClass("server.Process$" + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
