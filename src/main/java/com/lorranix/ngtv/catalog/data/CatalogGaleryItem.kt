/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.lorranix.ngtv.catalog.data

class CatalogGaleryItem
