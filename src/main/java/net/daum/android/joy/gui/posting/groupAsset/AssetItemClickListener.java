/*
 * Handles a tap on one stored asset in an AssetItemView, using that view's current asset, asset
 * lists and context. It branches on the asset's type. Photos open a viewer dialog fragment. Videos
 * and voice clips open the asset viewer activity over the related assets. Links go to any app that
 * can view the link's URI, and locations open the location viewer. Each handled type then logs a
 * click event whose category is built from the type's string form.
 */
package net.daum.android.joy.gui.posting.groupAsset;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import net.daum.android.joy.JoyBaseApplication;
import net.daum.android.joy.JoyFragmentBaseActivity;
import net.daum.android.joy.R;
import net.daum.android.joy.utils.ToastUtils;

class AssetItemClickListener implements View.OnClickListener {
	final AssetItemView controller;

	AssetItemClickListener(AssetItemView controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		// Runs before the type switch, so it happens for every tap, including types that fall to
		// the default branch.
		this.controller.mediaHelper.disableTemporarily(view);
		Intent intent;
		switch (this.controller.currentAsset.type) {
		case PHOTO:
			// The photo viewer needs a support fragment manager, so outside a
			// JoyFragmentBaseActivity nothing opens, but the event below is still logged. Its
			// position is taken in allAssets, while video and voice take theirs in relatedAssets.
			if (this.controller.context instanceof JoyFragmentBaseActivity) {
				AssetPhotoViewerFragment_.builder().position(this.controller.allAssets.indexOf(this.controller.currentAsset)).build().show(
						((JoyFragmentBaseActivity)this.controller.context).getSupportFragmentManager(), "AssetPhotoViewerFragment");
			}
			JoyBaseApplication.trackEvent(new StringBuilder("저장소 ").append(this.controller.currentAsset.type).append(" 아이템").toString(), "Click",
					"저장소 뷰어로 이동", null);
			break;
		case VIDEO:
			AssetViewerActivity_.builder(this.controller.context).assets(this.controller.relatedAssets).position(this.controller.relatedAssets.indexOf(this.controller.currentAsset)).start();
			JoyBaseApplication.trackEvent(new StringBuilder("저장소 ").append(this.controller.currentAsset.type).append(" 아이템").toString(), "Click",
					"저장소 뷰어로 이동", null);
			break;
		case VOICE:
			AssetViewerActivity_.builder(this.controller.context).assets(this.controller.relatedAssets).position(this.controller.relatedAssets.indexOf(this.controller.currentAsset)).start();
			JoyBaseApplication.trackEvent(new StringBuilder("저장소 ").append(this.controller.currentAsset.type).append(" 아이템").toString(), "Click",
					"저장소 뷰어로 이동", null);
			break;
		case LINK:
			// A URI that no installed app can view throws ActivityNotFoundException. It is shown
			// as a wrong-URL toast, and the event is logged either way.
			try {
				intent = new Intent(Intent.ACTION_VIEW, this.controller.currentAsset.link.getFormedPermLinkUri());
				this.controller.context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				ToastUtils.show(this.controller.context, R.string.wrong_url);
			}
			JoyBaseApplication.trackEvent(new StringBuilder("저장소 ").append(this.controller.currentAsset.type).append(" 아이템").toString(), "Click",
					"웹브라우저로 이동", null);
			break;
		case LOCATION:
			AssetLocationViewerActivity_.intentBuilder(this.controller.context).setAsset(this.controller.currentAsset).start();
			JoyBaseApplication.trackEvent(new StringBuilder("저장소 ").append(this.controller.currentAsset.type).append(" 아이템").toString(), "Click",
					"저장소 뷰어로 이동", null);
			break;
		// Other types, such as SCHEDULE, open nothing and log no event.
		default:
			break;
		}
	}
}
