/*
 * Holds fixed model-name lists and builds one combined blocked list from them. Each base name is
 * added bare and then with every suffix appended, and the two single-entry lists follow. So n base
 * names give 5n + 2 entries.
 */
package com.lorranix.common.utils

import java.util.Arrays

object SecurityUtils {

    private val hardcodeTag = "hardcode"

    private val androidIdTag = "android_id"

    private val ngtvModels = Arrays.asList("ngtvX2","ngtvX3","ngtvX3rev2")

    private val kiviSuffix = Arrays.asList("_-Ver01", "_-Ver02","-Ver01", "-Ver02")
    private val kiviModelNoSuffix = arrayListOf(
        "KIVI TV",
        "24HB50BU",
        "24HR50GU",
        "24FR50WU",
        "24HK30G",
        "24FK30W",
        "24HK30B",
        "32FK30G",
        "32FR50BU",
        "32HR50GU",
        "32FP50GU",
        "32FR50WU",
        "32HB50GU",
        "32HK30G",
        "32HR55GU",
        "40UR50GU",
        "40FB50BU",
        "40FR50BU",
        "40FK30G",
        "43UP50GU",
        "43UR50GU",
        "43UK30G",
        "43UK32G",
        "43UK35G",
        "49UR50GU",
        "49UP50GU",
        "49UK30G",
        "50UR50GU",
        "50UK30G",
        "50UK32G",
        "50UK35G",
        "55UK30G",
        "55UK32G",
        "55UC30G",
        "55UP50GU",
        "55UR50GU",
        "55UC50GU",
        "55UC30G",
        "65UP50GU",
        "65UK30G")

    private val srtModels = Arrays.asList("SRT32HA")

    private val savModels = Arrays.asList("SAV Android TV")
    /**
     * A base name X yields X, X_-Ver01, X_-Ver02, X-Ver01 and X-Ver02. The entries are plain
     * strings, so any other spelling or suffix is not in the list.
     */
    private val blockedModels = arrayListOf<String>()
            .apply {
                ArrayList(kiviModelNoSuffix).let { noSuffix ->
                    addAll(noSuffix)
                    kiviSuffix.forEach { ending ->
                        addAll(noSuffix.map { "$it$ending" })
                    }
                }
                addAll(srtModels)
                addAll(savModels)
            }

}
