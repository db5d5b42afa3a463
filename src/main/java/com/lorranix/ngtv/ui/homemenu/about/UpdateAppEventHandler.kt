/*
 * Turns update-check results into named app events; errors are also sent to the exception logger.
 * Null and any other event types are ignored.
 */
package com.lorranix.ngtv.ui.homemenu.about

import com.lorranix.ngtv.domain.helpers.EventHelper
import com.lorranix.ngtv.domain.helpers.logger.LoggerHelper
import com.lorranix.ngtv.misc.internalupdate.MainApkUpdater

internal object UpdateAppEventHandler: (MainApkUpdater.Event?) -> Unit {
	override fun invoke(event: MainApkUpdater.Event?) {
		when (event) {
			is MainApkUpdater.Event.LatestVersion -> {
				EventHelper.handleEvent("APP_UPDATE_LATEST_VERSION")
			}
			is MainApkUpdater.Event.Error -> {
				EventHelper.handleEvent("APP_UPDATE_ERROR")
				LoggerHelper.getExceptionLogger().logException(event.throwable)
			}
			is MainApkUpdater.Event.NoUpdates -> {
				// The NoUpdates event is reported under the name APP_UPDATE_LATER.
				EventHelper.handleEvent("APP_UPDATE_LATER")
			}
			else -> {}
		}
	}
}
