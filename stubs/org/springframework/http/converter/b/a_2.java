// Stands in for org.springframework.http.converter.b.a_2, the obfuscated Spring json.GsonHttpMessageConverter.
package org.springframework.http.converter.b;

import org.springframework.http.converter.json.GsonHttpMessageConverter;

public class a_2 extends GsonHttpMessageConverter {
}
