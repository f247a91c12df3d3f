// Stands in for org.a.a.b.b, the obfuscated AndroidAnnotations rest.RestClientSupport: a() is getRestTemplate, a(RestTemplate) setRestTemplate.
package org.a.a.b;

import org.androidannotations.api.rest.RestClientSupport;
import org.springframework.web.client.RestTemplate;

public interface b extends RestClientSupport {

    RestTemplate a();

    void a(RestTemplate restTemplate);

    @Override
    default RestTemplate getRestTemplate() {
        return a();
    }

    @Override
    default void setRestTemplate(RestTemplate restTemplate) {
        a(restTemplate);
    }
}
