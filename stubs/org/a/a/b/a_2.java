// Stands in for org.a.a.b.a_2, the obfuscated AndroidAnnotations rest.RestClientRootUrl: b() is getRootUrl, a(String) setRootUrl.
package org.a.a.b;

import org.androidannotations.api.rest.RestClientRootUrl;

public interface a_2 extends RestClientRootUrl {

    String b();

    void a(String rootUrl);

    @Override
    default String getRootUrl() {
        return b();
    }

    @Override
    default void setRootUrl(String rootUrl) {
        a(rootUrl);
    }
}
