/*
 * Declares one reactive call that fetches action models for a locale string.
 */
package com.lorranix.omegatvb2c.domain.repositories

import com.lorranix.omegatvb2c.domain.model.ActionModel
import io.reactivex.Single

interface ActionsRepository {

    fun getActions(locale: String): Single<List<ActionModel>>

}
