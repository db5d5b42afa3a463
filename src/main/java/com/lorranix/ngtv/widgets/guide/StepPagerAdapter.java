/*
 * Turns each element of a steps list held by reference into a StepFragment page. Elements must be
 * Step instances or the cast in getItem throws, and the page count follows the list's size at the
 * time of the call.
 */
package com.lorranix.ngtv.widgets.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class StepPagerAdapter extends FragmentStatePagerAdapter {

	private List steps;

	public StepPagerAdapter(FragmentManager fm, List steps) {
		super(fm);
		this.steps = steps;
	}

	@Override
	public int getCount() {
		return steps.size();
	}

	@Override
	public Fragment getItem(int position) {
		return StepFragment.newInstance((Step) steps.get(position));
	}
}
