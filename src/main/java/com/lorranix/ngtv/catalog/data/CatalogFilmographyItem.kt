package com.lorranix.ngtv.catalog.data

/**
 * Person data with a list of related programs; every property is nullable.
 */
interface CatalogFilmographyItem {
    val nameOriginal: String?
    val name: String?
    val career: String?
    val description: String?
    val imageBig: String?
    val filmography: List<CatalogProgramItem>?
}
