package net.daum.android.joy.rest.api;

import net.daum.android.joy.rest.ProxyableApi;

import org.a.a.b.a_2;
import org.a.a.b.b;

/**
 * Declares no request methods of its own.
 */
@ProxyableApi
public interface StoryBaseApi extends a_2, b {
}
