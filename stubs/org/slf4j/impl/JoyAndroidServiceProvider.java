// Stands in for the app's slf4j provider: binds org.slf4j.LoggerFactory to JoyAndroidLogger, tagged with the class's simple name
// (registered in src/main/resources/META-INF/services/org.slf4j.spi.SLF4JServiceProvider).
package org.slf4j.impl;

import org.slf4j.ILoggerFactory;
import org.slf4j.IMarkerFactory;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.NOPMDCAdapter;
import org.slf4j.spi.MDCAdapter;
import org.slf4j.spi.SLF4JServiceProvider;

/**
 * Factories exist from construction, so initialize() is empty; each getLogger makes a new
 * JoyAndroidLogger; MDC values are dropped.
 */
public class JoyAndroidServiceProvider implements SLF4JServiceProvider {

    private final ILoggerFactory loggerFactory = name -> new JoyAndroidLogger(name.substring(name.lastIndexOf('.') + 1));

    private final IMarkerFactory markerFactory = new BasicMarkerFactory();

    private final MDCAdapter mdcAdapter = new NOPMDCAdapter();

    @Override
    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public IMarkerFactory getMarkerFactory() {
        return markerFactory;
    }

    @Override
    public MDCAdapter getMDCAdapter() {
        return mdcAdapter;
    }

    @Override
    public String getRequestedApiVersion() {
        return "2.0.99";
    }

    @Override
    public void initialize() {
    }
}
