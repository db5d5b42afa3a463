/*
 * Defines one lookup contract that hands out the catalog screens' presenters and the
 * CatalogInteractor through no-argument methods, so callers depend on this interface instead of
 * building those objects; whether a call returns a new or a reused instance is up to the
 * implementer.
 */
package com.lorranix.ngtv.catalog.share

import com.lorranix.ngtv.catalog.data.CatalogInteractor
import com.lorranix.ngtv.catalog.share.presenters.CatalogDetailPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogFilmographyPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogMenuPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogProgramsPresenter
import com.lorranix.ngtv.catalog.share.presenters.CatalogSearchProgramPresenter

interface PresentersProviders {
    fun programsPresenter(): CatalogProgramsPresenter
    fun menuPresenter(): CatalogMenuPresenter
    fun catalogInteractor(): CatalogInteractor
    fun searchProgramPresenter(): CatalogSearchProgramPresenter
    fun filmographyPresenter(): CatalogFilmographyPresenter
    fun detailPresenter(): CatalogDetailPresenter
}
