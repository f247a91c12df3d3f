/*
 * Trims the browser cache in the background. It asks BrowserCacheManager for the size limit and
 * for the total size, a call that also fills a list with the cache files. When the total is over
 * the limit, it deletes files oldest first until enough space is freed. On both finish and cancel
 * it resets the shared BrowserCacheManager.cacheClearing flag to false.
 */
package net.daum.mf.browser;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.daum.mf.common.task.AsyncTask;

final class ClearCacheAsyncTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... unused) {
        BrowserCacheManager manager = BrowserCacheManager.getInstance();
        Context context = MobileBrowserLibrary.getInstance().getApplicationContext();

        BrowserCacheManager.logger.debug("Checking  the size of cache files");
        ArrayList<File> cacheFiles = new ArrayList<File>();
        long maxCacheSize = manager.getMaxCacheSize();
        long dataCacheSize = manager.computeCacheSize(context, cacheFiles);
        BrowserCacheManager.logger.info(String.format("Total cache size = %s", Formatter.formatFileSize(context, dataCacheSize)));

        if (maxCacheSize < dataCacheSize) {
            BrowserCacheManager.logger.debug("Deleting old cache files");
            
            // The target is the overflow plus half the limit, so a run leaves the cache under half
            // its limit. With a 10 MB limit and a 14 MB total, 4 + 5 = 9 MB must be deleted,
            // leaving under 5 MB.
            long exceededCacheSize = dataCacheSize - maxCacheSize + maxCacheSize/2;
            long deletedCacheSize = 0;
            
            if (isCancelled())
                return null;

            try {
                // Ascending modification time puts the oldest files first, so they are deleted
                // first.
                Collections.sort(cacheFiles, new LastModifiedComparator());
                int cacheFileCount = cacheFiles.size();
                for (int i = 0; i < cacheFileCount; i++) {
                    if (isCancelled())
                        break;

                    File cacheFile = cacheFiles.get(i);
                    // the size must be read before the file is deleted
                    long cacheFileLength = cacheFile.length();
                    // A file that cannot be deleted is logged and does not count toward the
                    // target.
                    if (!cacheFile.delete()) {
                        BrowserCacheManager.logger.error("Can`t delete " + cacheFile.getAbsolutePath());
                    } else {
                        deletedCacheSize += cacheFileLength;
                    }
                    
                    if (deletedCacheSize > exceededCacheSize) {
                        BrowserCacheManager.logger.info(String.format("Exceeded cache size = %s, Deleted Cache Size = %s",
                                Formatter.formatFileSize(context, exceededCacheSize),Formatter.formatFileSize(context, deletedCacheSize)));
                        break;
                    }
                }
            } catch (SecurityException e) {
                // Either exception ends the whole run, not just the current file. Collections.sort
                // documents IllegalArgumentException for inconsistent comparisons.
                BrowserCacheManager.logger.error(null, e);
            } catch (IllegalArgumentException e) {
                BrowserCacheManager.logger.error(null, e);
            }
        }
        cacheFiles.clear();
        return null;
    }
    
    @Override
    protected void onPostExecute(Void result) {
        BrowserCacheManager.logger.debug("The ClearCacehAsyncTask was finished !!!");
        // This runs only after a normal finish; onCancelled below resets the flag on the cancelled
        // path.
        BrowserCacheManager.cacheClearing.set(false);
    }
    
    @Override
    protected void onCancelled() {
        super.onCancelled();
        BrowserCacheManager.logger.debug("ClearCacehAsyncTask.onCancelled()");
        BrowserCacheManager.cacheClearing.set(false);
    }
}
