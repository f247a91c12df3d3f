/*
 * Records a URL as visited in the platform browser history, off the UI thread, using the
 * ContentResolver and URL given at construction. SQLite errors and NullPointerException are
 * logged; any other Exception is dropped without logging, so none escapes doInBackground.
 */
package net.daum.mf.browser;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.provider.Browser;

import net.daum.mf.common.task.AsyncTask;

class VisitedHistoryUpdateTask extends AsyncTask<Void, Void, Void> {
    final BaseWebViewClient webViewClient;
    final ContentResolver contentResolver;
    final String url;

    VisitedHistoryUpdateTask(BaseWebViewClient webViewClient, ContentResolver contentResolver, String url) {
        this.webViewClient = webViewClient;
        this.contentResolver = contentResolver;
        this.url = url;
    }
    
    @Override
    protected Void doInBackground(Void... params) {
        try {
            // The true argument marks this as a real visit rather than one entered by hand.
            Browser.updateVisitedHistory(contentResolver, url, true);
        } catch (NullPointerException e) {
            BaseWebViewClient.logger.error(null, e);
        } catch (SQLiteFullException e) {
            BaseWebViewClient.logger.error(null, e);
        } catch (SQLiteDiskIOException e) {
            BaseWebViewClient.logger.error(null, e);
        } catch (SQLiteDatabaseCorruptException e) {
            BaseWebViewClient.logger.error(null, e);
        } catch (SQLiteException e) {
            BaseWebViewClient.logger.error(null, e);
        } catch (Exception e) {
        }
        return null;
    }
}
