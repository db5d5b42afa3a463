/*
 * Holds what the program-info screen displays, filled in through Builder. Builder creates one
 * InfoTelecast up front, each setter writes one field on it and returns the Builder for chaining,
 * and build hands back that same instance.
 */
package com.lorranix.ngtv.ui.channelmenu.infotelecast

import com.lorranix.ngtv.widgets.gallery.GalleryImage
import com.lorranix.ngtv.widgets.tagview.TagView

class InfoTelecast{
    /**
     * title, description, arrayPosters and arrayTags are lateinit, so reading one whose setter was
     * never called throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
        private set
    lateinit var description: String
        private set
    /**
     * The Boolean fields stay false when their setter is not called.
     */
    var canPlayProgram: Boolean = false
        private set
    var atLeastOneImage: Boolean = false
        private set
    lateinit var arrayPosters: ArrayList<GalleryImage>
        private set
    var atLeastOneTag: Boolean = false
        private set
    lateinit var arrayTags: ArrayList<TagView.Tag>
        private set
    var onlyOneImageOrImageMissing: Boolean = false
        private set
    var needFocusOnDescription: Boolean = false
        private set
    var needFocusOnTitle: Boolean = false
        private set

    class Builder{
        private val telecast: InfoTelecast = InfoTelecast()
        /**
         * Returns the instance being filled, not a copy, so setters called after build still
         * change it.
         */
        fun build() = telecast
        fun setTitle(title: String) = apply { telecast.title = title }
        fun setDescription(description: String)= apply { telecast.description = description }
        fun setCanPlayProgram(canPlayProgram: Boolean) = apply { telecast.canPlayProgram = canPlayProgram }
        /**
         * The list is stored as passed, so later changes to it show through arrayPosters.
         */
        fun setArrayPosters(arrayPosters: ArrayList<GalleryImage>) = apply { telecast.arrayPosters = arrayPosters }
        fun setArrayTags(arrayTags: ArrayList<TagView.Tag>) = apply { telecast.arrayTags = arrayTags }
        fun setAtLeastOneImage(isAtLeastOneImage: Boolean) = apply { telecast.atLeastOneImage = isAtLeastOneImage }
        fun setAtLeastOneTag(isAtLeastOneTag: Boolean) = apply { telecast.atLeastOneTag = isAtLeastOneTag }
        fun setOnlyOneImageOrImageMissing(isOnlyOneImageOrImageMissing: Boolean) = apply { telecast.onlyOneImageOrImageMissing = isOnlyOneImageOrImageMissing }
        fun setNeedFocusOnDescription(needFocusOnDescription: Boolean) = apply { telecast.needFocusOnDescription = needFocusOnDescription }
        fun setNeedFocusOnTitle(needFocusOnTitle: Boolean) = apply { telecast.needFocusOnTitle = needFocusOnTitle }
    }

}
