// Stands in for org.a.a.b.c, the obfuscated AndroidAnnotations rest.RestErrorHandler: a(e) is onRestClientExceptionThrown.
package org.a.a.b;

import org.androidannotations.api.rest.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;

public interface c extends RestErrorHandler {

    void a(NestedRuntimeException e);

    @Override
    default void onRestClientExceptionThrown(NestedRuntimeException e) {
        a(e);
    }
}
