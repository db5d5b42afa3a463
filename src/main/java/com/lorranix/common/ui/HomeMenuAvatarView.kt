/*
 * Shows a user avatar in one of three ways: a remote image loaded with Glide, the first letter of
 * a name, or fixed drawables when there is neither a URL nor a name. The binding is inflated
 * without being attached and is then added once in init, so binding.root is this layout's single
 * child. Each call to showAvatar sets the visibility of the image and the text view, so only one
 * of them shows.
 */
package com.lorranix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorranix.common.ui.databinding.HomeMenuAvatarViewBinding

class HomeMenuAvatarView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    val binding: HomeMenuAvatarViewBinding =
        HomeMenuAvatarViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun showAvatar(fullName: String?, urlAvatar: String?) {
        if (urlAvatar.isNullOrEmpty()) {
            // An empty or null URL with a null, empty or whitespace-only name falls back to the
            // background and logo drawables.
            if (fullName.isNullOrBlank()) {
                with(binding) {
                    avatarImage.visibility = View.VISIBLE
                    nameText.visibility = View.GONE
                    avatarImage.setImageResource(R.drawable.drawableBackground)
                    contentLayout.setBackgroundResource(R.drawable.drawableLogo)
                }
            } else {
                with(binding) {
                    avatarImage.visibility = View.GONE
                    nameText.visibility = View.VISIBLE
                    // Show the initial of the name instead of a picture
                    nameText.text = fullName.trim().first().toString()
                }
            }
        } else {
            with(binding) {
                avatarImage.visibility = View.VISIBLE
                nameText.visibility = View.GONE
                // The corner radius is the marginDefault dimension truncated to whole pixels, and
                // the same background drawable is shown while loading and on error.
                Glide.with(root.context)
                    .load(urlAvatar)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(root.context.resources
                            .getDimension(R.dimen.marginDefault).toInt())
                    )
                    .error(R.drawable.drawableBackground)
                    .placeholder(R.drawable.drawableBackground)
                    .into(avatarImage)
            }
        }
    }
}
