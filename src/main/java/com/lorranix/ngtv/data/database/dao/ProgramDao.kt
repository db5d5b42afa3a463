/*
 * Declares a Room DAO interface with no queries or inserts.
 */
package com.lorranix.ngtv.data.database.dao

import androidx.room.Dao

@Dao
interface ProgramDao
