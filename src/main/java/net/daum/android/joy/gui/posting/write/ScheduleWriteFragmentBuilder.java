package net.daum.android.joy.gui.posting.write;

import org.a.a.a.c;

import net.daum.android.joy.model.CardType;
import net.daum.android.joy.model.Posting;

/**
 * The keys written here are read by ScheduleWriteFragment.readArguments, so both sides must use
 * the same names.
 */
public class ScheduleWriteFragmentBuilder extends c<ScheduleWriteFragmentBuilder> {
	public ScheduleWriteBaseFragment build() {
		// Always builds the concrete ScheduleWriteFragment.
		ScheduleWriteBaseFragment fragment = new ScheduleWriteFragment();
		fragment.setArguments(a);
		return fragment;
	}

	public ScheduleWriteFragmentBuilder posting(Posting posting) {
		a.putSerializable("originalPosting", posting);
		return this;
	}

	public ScheduleWriteFragmentBuilder cardType(CardType cardType) {
		a.putSerializable("writeType", cardType);
		return this;
	}
}
