/*
 * Receives download progress as a percentage of the expected content length.
 */
package net.daum.android.joy.cache;

public interface ProgressListener {
	void onProgress(int percentProgress);
}
