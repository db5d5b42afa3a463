/*
 * Binds one event to a row: the row shows the event's toString, and its background color comes
 * from the event's flag.
 */
package com.lorranix.debuglogger.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorranix.debuglogger.R
import com.lorranix.debuglogger.data.Event

internal class LoggerViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val messageView = itemView.findViewById<TextView>(R.id.logger_item_text)

    fun bind(event: Event) {
        messageView?.setBackgroundColor(
            when (event.flag) {
                Event.Flag.debugFlag -> Color.LTGRAY
                Event.Flag.warningFlag -> Color.YELLOW
                Event.Flag.criticalFlag -> Color.RED
                else -> Color.GREEN
            }
        )
        messageView.text = event.toString()
    }
}
