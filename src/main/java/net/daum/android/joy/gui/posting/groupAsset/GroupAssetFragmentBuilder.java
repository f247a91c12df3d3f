/*
 * Builds a GroupAssetFragment carrying the builder's arguments, typed as its base fragment for
 * callers.
 */
package net.daum.android.joy.gui.posting.groupAsset;

public class GroupAssetFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<GroupAssetFragmentBuilder, GroupAssetBaseFragment> {
	public GroupAssetBaseFragment build() {
		GroupAssetFragment fragment_ = new GroupAssetFragment();
		fragment_.setArguments(this.args);
		return fragment_;
	}
}
