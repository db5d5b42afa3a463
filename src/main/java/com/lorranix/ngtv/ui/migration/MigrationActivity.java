/*
 * Declares the migration screen as an activity built on BaseRouterActivity, supplying its own
 * injectComponent hook.
 */
package com.lorranix.ngtv.ui.migration;

import com.lorranix.ngtv.di.application.AppComponent;
import com.lorranix.ngtv.ui.activity.BaseRouterActivity;

public class MigrationActivity extends BaseRouterActivity {
    @Override
    public void injectComponent(AppComponent appComponent) {

    }
}
