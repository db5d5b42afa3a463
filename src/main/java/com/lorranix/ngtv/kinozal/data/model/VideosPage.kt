package com.lorranix.ngtv.kinozal.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @param @videoItems список видео
 * @param @itemsPerPage количество элементов на страницу
 * @param @pagesCount количество страниц в пагинации
 * @param @currentPage номер текущей страницы
 * **/
class VideosPage {

    @SerializedName("items")
    @Expose
    var videoItems: List<VideoItem>? = null

    @SerializedName("total_items_count")
    @Expose
    var totalItemsCount: Int? = null

    @SerializedName("items_per_page")
    @Expose
    var itemsPerPage: Int? = null

    @SerializedName("pages_count")
    @Expose
    var pagesCount: Int = 0

    @SerializedName("current_page")
    @Expose
    var currentPage: Int = 0

    /**
     * Both counts default to 0 when absent from the response, so such a page counts as last;
     * currentPage 3 with pagesCount 3 is last.
     */
    fun isLastPage(): Boolean {
        return currentPage >= pagesCount
    }
}
