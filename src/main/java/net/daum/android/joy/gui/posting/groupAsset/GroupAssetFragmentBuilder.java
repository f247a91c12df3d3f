package net.daum.android.joy.gui.posting.groupAsset;

public class GroupAssetFragmentBuilder extends org.a.a.a.c<GroupAssetFragmentBuilder> {
	/**
	 * Always returns a GroupAssetFragment, typed as the base class.
	 */
	public GroupAssetBaseFragment build() {
		GroupAssetFragment fragment_ = new GroupAssetFragment();
		fragment_.setArguments(this.a);
		return fragment_;
	}
}
