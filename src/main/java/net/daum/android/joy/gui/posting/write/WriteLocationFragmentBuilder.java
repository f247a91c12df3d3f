/*
 * Builds the location-writing fragment, storing the original posting and card type in its
 * arguments bundle under the keys refreshLayout reads back; build always returns a new
 * WriteLocationFragment.
 */
package net.daum.android.joy.gui.posting.write;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

import org.androidannotations.api.builder.FragmentBuilder;

public class WriteLocationFragmentBuilder extends FragmentBuilder<WriteLocationFragmentBuilder, WriteLocationFragmentBase> {

	public WriteLocationFragmentBase build() {
		WriteLocationFragment fragment_ = new WriteLocationFragment();
		fragment_.setArguments(args);
		return fragment_;
	}

	public WriteLocationFragmentBuilder posting(Posting originalPosting) {
		args.putSerializable("originalPosting", originalPosting);
		return this;
	}

	public WriteLocationFragmentBuilder cardType(CardType writeType) {
		args.putSerializable("writeType", writeType);
		return this;
	}
}
