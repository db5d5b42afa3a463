/*
 * Holds a chosen menu entry and program; both stay null until assigned.
 */
package com.lorranix.ngtv.catalog.data

class CatalogSavedState {

    var menu: CatalogMenuItem? = null
    var program: CatalogProgramItem? = null
}
