/*
 * Shows a list of tag strings, one text row per entry, and reports a clicked row's text to
 * actionHandler. Each view holder keeps the handler it was created with, and each bind sets the
 * row's text and click listener. The tags list is a public var; the adapter never calls notify
 * itself, so callers must refresh it after changing tags.
 */
package com.lorranix.ngtv.ui.homemenu.tariff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngtv.R
import com.lorranix.ngtv.databinding.ItemGenreTagsBinding

class CategoryTagsAdapter : RecyclerView.Adapter<CategoryTagsAdapter.GenreTagsViewHolder>() {

    var tags: ArrayList<String> = ArrayList()
    /**
     * Must be assigned before the list creates its first holder, or reading it throws
     * UninitializedPropertyAccessException; reassigning it later does not reach holders that
     * already exist.
     */
    lateinit var actionHandler: CategoryTagsActionHandler

    override fun getItemCount(): Int = tags.size

    /**
     * Every position reports this one layout id, so the else branch in onCreateViewHolder runs
     * only if some other id is passed in.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_genre_tags

    override fun onBindViewHolder(holder: GenreTagsViewHolder, position: Int) {
        val genreName = tags[position]
        holder.bindGenre(genreName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreTagsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_genre_tags -> {
                val binding = ItemGenreTagsBinding.inflate(layoutInflater, parent, false)
                GenreTagsViewHolder(binding, actionHandler)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    inner class GenreTagsViewHolder(
        private val binding: ItemGenreTagsBinding,
        private val actionHandler: CategoryTagsActionHandler
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindGenre(genreName: String) {
            binding.tagText.text = genreName

            // The listener is set again on each bind, so a recycled row reports the tag it now
            // shows, not an earlier one.
            itemView.setOnClickListener {
                actionHandler.onTagSelected(genreName)
            }
        }
    }
}
