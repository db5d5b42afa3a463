/*
 * Declares the remote operations that the kinozal data layer relies on: filter catalogs, user
 * approval and unholding, paged video lists and search, video details, playlists, season episodes
 * and a person's filmography. Each result arrives as a single emission or an error.
 */
package com.lorranix.ngtv.kinozal.data.service

import com.lorranix.ngtv.catalog.data.CatalogMenuItem
import com.lorranix.ngtv.kinozal.data.model.AllFilters
import com.lorranix.ngtv.kinozal.data.model.Approve
import com.lorranix.ngtv.kinozal.data.model.Episode
import com.lorranix.ngtv.kinozal.data.model.PersonFilmography
import com.lorranix.ngtv.kinozal.data.model.VideoDetail
import com.lorranix.ngtv.kinozal.data.model.VideoPlaylists
import com.lorranix.ngtv.kinozal.data.model.VideosPage

import io.reactivex.Single

/**
 * Single data source for the kinozal screens. Every call returns a typed Single.
 */
interface KinozalLoader {
    fun loadAllFilters(language: String): Single<AllFilters>
    fun unhold(): Single<Approve>
    fun loadPlaylist(videoItemId: Int): Single<VideoPlaylists>
    fun getEpisodesBySeason(seasonId: Int): Single<List<Episode>>
    fun personInfo(personId: Int): Single<PersonFilmography>
    fun approve(): Single<Approve>
    /**
     * Search and category listing are both fetched one page at a time through page; categoryId and
     * filters may be null.
     */
    fun searchByQuery(query: String, categoryId: Int?, page: Int): Single<VideosPage>
    fun loadVideoItems(category: CatalogMenuItem, page: Int, filters: Filters?): Single<VideosPage>
    fun loadDetail(videoItemId: Int): Single<VideoDetail>
}
