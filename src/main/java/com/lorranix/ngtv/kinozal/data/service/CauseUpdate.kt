/*
 * Lists the reasons a list update can be triggered.
 */
package com.lorranix.ngtv.kinozal.data.service

enum class CauseUpdate {
    INIT,
    GENRE,
    SORT,
    FILTER,
    CATEGORY,
    FIND,
    UPDATE_LIST
}
