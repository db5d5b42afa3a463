/*
 * Fetches CMS actions for a locale and converts the response into domain ActionModel objects.
 */
package com.lorranix.omegatvb2c.data.repository

import com.lorranix.omegatvb2c.data.api.service.ApiCmsService
import com.lorranix.omegatvb2c.domain.model.ActionModel
import com.lorranix.omegatvb2c.domain.model.convertToListModels
import com.lorranix.omegatvb2c.domain.repositories.ActionsRepository
import io.reactivex.Single

class ActionsRepositoryImpl(private val apiCmsService: ApiCmsService) : ActionsRepository {

    override fun getActions(locale: String): Single<List<ActionModel>> {
        // Errors from the service skip the conversion and reach the subscriber unchanged.
        return apiCmsService.getActions(locale).flatMap { Single.just(it.convertToListModels()) }
    }
}
