package com.lorranix.ngtv.kinozal.data.service

import com.lorranix.ngtv.catalog.data.CatalogMenuItem

import io.reactivex.Single

/**
 * Single data source for the kinozal screens. Every call returns an untyped Single.
 */
interface KinozalLoader {
    fun loadByLanguage(language: String): Single<*>
    fun loadAll(): Single<*>
    fun loadVideoItem(videoItemId: Int): Single<*>
    fun loadSeason(seasonId: Int): Single<*>
    fun loadPerson(personId: Int): Single<*>
    fun loadCategories(): Single<*>
    fun searchPage(query: String, categoryId: Int?, page: Int): Single<*>
    /**
     * Takes a page number and the filters to apply to that category page.
     */
    fun loadCategoryPage(category: CatalogMenuItem, page: Int, filters: Filters): Single<*>
    fun loadVideoItemDetails(videoItemId: Int): Single<*>
}
