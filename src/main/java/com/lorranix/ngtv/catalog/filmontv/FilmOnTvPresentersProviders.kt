/*
 * Hands the catalog dialog one CatalogInteractor and five presenters, all received through the
 * constructor. Each getter returns the stored instance unchanged, so repeated calls give the same
 * object and nothing is created or chosen here.
 */
package com.lorranix.ngtv.catalog.filmontv

import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.share.PresentersProviders
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter

/**
 * The interactor is typed as the base CatalogInteractor, so any subclass passed in is what
 * catalogInteractor() returns.
 */
class FilmOnTvPresentersProviders(
    private val catalogInteractor: CatalogInteractor,
    private val programPresenter: CatalogProgramsPresenter,
    private val catalogMenuPresenter: CatalogMenuPresenter,
    private val programDetailPresenter: CatalogDetailPresenter,
    private val catalogFilmographyPresenter: CatalogFilmographyPresenter,
    private val catalogSearchProgramPresenter: CatalogSearchProgramPresenter
) : PresentersProviders {

    override fun programsPresenter(): CatalogProgramsPresenter = programPresenter

    override fun menuPresenter(): CatalogMenuPresenter = catalogMenuPresenter

    override fun catalogInteractor(): CatalogInteractor = catalogInteractor

    override fun searchProgramPresenter(): CatalogSearchProgramPresenter = catalogSearchProgramPresenter

    override fun filmographyPresenter(): CatalogFilmographyPresenter = catalogFilmographyPresenter

    /**
     * The stored field is named programDetailPresenter, unlike the getter name.
     */
    override fun detailPresenter(): CatalogDetailPresenter = programDetailPresenter
}
