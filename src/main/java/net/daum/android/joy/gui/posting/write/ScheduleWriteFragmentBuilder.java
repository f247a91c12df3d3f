/*
 * Collects the edited posting and card type as arguments and builds a ScheduleWriteFragment, which
 * it returns as its base type.
 */
package net.daum.android.joy.gui.posting.write;

import org.androidannotations.api.builder.FragmentBuilder;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

public class ScheduleWriteFragmentBuilder extends FragmentBuilder<ScheduleWriteFragmentBuilder, ScheduleWriteBaseFragment> {
	public ScheduleWriteBaseFragment build() {
		ScheduleWriteBaseFragment fragment = new ScheduleWriteFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public ScheduleWriteFragmentBuilder posting(Posting posting) {
		// These key names must match what ScheduleWriteFragment.readArguments reads, or the value
		// is silently lost.
		args.putSerializable("originalPosting", posting);
		return this;
	}

	public ScheduleWriteFragmentBuilder cardType(CardType cardType) {
		args.putSerializable("writeType", cardType);
		return this;
	}
}
