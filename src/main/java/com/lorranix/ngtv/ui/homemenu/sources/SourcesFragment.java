/*
 * Home-menu content fragment that leaves every setup and refresh hook empty and reports that
 * swipe-to-refresh is switched off.
 */
package com.lorranix.ngtv.ui.homemenu.sources;

import com.lorranix.ngtv.ui.homemenu.BaseContentFragment;

public class SourcesFragment extends BaseContentFragment {
    @Override
    public void onViewInflated() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public boolean isSwipeToRefresh() {
        return false;
    }

    @Override
    public void refresh() {
    }
}
