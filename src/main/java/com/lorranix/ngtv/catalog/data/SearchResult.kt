/*
 * Holds a search query and the programs found; both nullable.
 */
package com.lorranix.ngtv.catalog.data

class SearchResult(
    val query: String? = null,
    val programs: List<CatalogProgramItem>? = null
)
