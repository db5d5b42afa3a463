/*
 * Day label; as a data class, equal date and weekday strings make equal headers.
 */
package com.lorranix.ngtv.ui.channelmenu.epg.mapper

data class HeaderEpg internal constructor(var date: String, var dayOfWeek: String)
