package net.daum.mf.tiara;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handles the Play Store install referrer broadcast, sends a campaign event and stores the
 * campaign values that buildTrackUrl reads.
 */
public class TiaraReferrerBroadcastReceiver extends BroadcastReceiver {
	
	private static final Log log = LogFactory.getLog(TiaraReferrerBroadcastReceiver.class);
	
	/**
	 * Called from {@link #onReceive(Context, Intent)} when the referrer has a param value.
	 * Does nothing by default.
	 * 
	 * @param param The value of param in the referrer url string
	 */
    public void onReceiveCampaignParam(Context context, Intent intent, String param) {
    }
     
    @Override
    public void onReceive(Context context, Intent intent) {

		final String referrer = intent.getStringExtra("referrer");
		if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())
				&& !TextUtils.isEmpty(referrer) && TextUtils.getTrimmedLength(referrer) >= 2) { // allow at least 2 characters in refer parameter
			
			// init Tiara engine and send DOWNLOAD/UPDATE/LIVE log
			TiaraManager.getInstance().initializeTiara(context, true);
			
			// send campaign track event
			TiaraCampaignTrackParamsBuilder builder = new TiaraCampaignTrackParamsBuilder();
			// The referrer is parsed once. The same builder supplies the campaign event and the
			// param, te2 and te3 values used below.
			builder.resolveRefererParameters(referrer);
			TiaraManager.getInstance().trackCompaignEvent(builder);			

			// handle new campaign params (te2, te3)
			String param = builder.getParam();
			String te2 = builder.getTe2();
			String te3 = builder.getTe3();
			
			// Only non-empty values are written, so an empty value never overwrites a stored one.
			if (!TextUtils.isEmpty(te2) || !TextUtils.isEmpty(te3)) {
				// This context is set by the initializeTiara call above, which is why
				// initialization runs first.
				Context appContext = TiaraManager.getInstance().getApplicationContext();
				
				SharedPreferences preferences = appContext.getSharedPreferences("net.daum.android.tiara", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = preferences.edit();
				if (!TextUtils.isEmpty(te2)) {
					prefsEditor.putString("net.daum.android.tiara.campaign.te2", te2);
				}
				if (!TextUtils.isEmpty(te3)) {
					prefsEditor.putString("net.daum.android.tiara.campaign.te3", te3);
				}
				prefsEditor.commit();
			}
			
            // Subclasses are notified only when the referrer carries a non-empty param.
            if (!TextUtils.isEmpty(param)) {
                onReceiveCampaignParam(context, intent, param);
            }
		}
    }
}
