/*
 * Holds a full-size image uri and a previewUri for thumbnails. fromResource builds both from an
 * app resource id as one android.resource URI made of the package, type and entry names, so the
 * resource serves as its own preview.
 */
package com.lorranix.ngtv.widgets.gallery

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

class GalleryImage {
    var uri: String? = null
    var previewUri: String? = null
    companion object {
        fun fromResource(context: Context, id: Int): GalleryImage {
            val partUri = Uri.Builder().apply {
                val res = context.resources
                this
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(res.getResourcePackageName(id))
                    .appendPath(res.getResourceTypeName(id))
                    .appendPath(res.getResourceEntryName(id))
            }
            return GalleryImage().apply { this.uri = partUri.build().toString(); this.previewUri = this.uri }
        }
    }
}
