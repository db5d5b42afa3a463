/*
 * Shows welcome messages as cards sized to 90% of the list's width. Every card shows the
 * description, and the title is written only when the message has a head.
 */
package com.lorranix.omegatv.auth.ui.b2c.auth

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.omegatv.auth.ui.b2c.auth.model.BaseMessage
import com.lorranix.omegatv.auth.ui.databinding.ViewAuthWelcomeMessageBinding

class AuthWelcomeMessageAdapter(
    private val context: Context,
    private val messageList: List<BaseMessage>
) : RecyclerView.Adapter<AuthWelcomeMessageAdapter.AuthWelcomeMessageHolder>() {
    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun onBindViewHolder(holder: AuthWelcomeMessageHolder, @SuppressLint("RecyclerView") position: Int) {
        // Safe calls are used because view binding makes these fields nullable, which happens when
        // the view is missing from some layout variants.
        holder.binding.messageText?.setText(messageList[position].description)
        val title = messageList[position].head
        // With a null head the title view is left untouched.
        if (title != null) {
            holder.binding.titleText?.setText(title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthWelcomeMessageHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewAuthWelcomeMessageBinding.inflate(inflater, parent, false)
        // The params are non-null here because inflating against the parent with attachToParent
        // false generates them from the parent.
        val params = binding.root.layoutParams
        // The width is read from the parent when the holder is created, so a parent 1000 px wide
        // gives cards 900 px wide.
        params.width = (parent.width * .9).toInt()
        binding.root.layoutParams = params
        return AuthWelcomeMessageHolder(context, binding)
    }


    class AuthWelcomeMessageHolder(
        context: Context,
        val binding: ViewAuthWelcomeMessageBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
