// Stands in for org.springframework.http.converter.c_2, the obfuscated Spring StringHttpMessageConverter.
package org.springframework.http.converter;

public class c_2 extends StringHttpMessageConverter {
}
