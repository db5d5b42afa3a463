/*
 * Describes a person's profile: names, career, description, large image and program list, each
 * nullable and without defaults.
 */
package com.lorranix.ngtv.catalog.data

interface CatalogFilmographyItem {
    fun nameOriginal1(): String?
    fun name1(): String?
    fun career1(): String?
    fun description1(): String?
    fun imageBig1(): String?
    fun filmography1(): List<CatalogProgramItem>?
}
