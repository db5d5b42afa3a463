/*
 * Shows an EPG program's name and its start-to-stop time, with the title line hidden.
 */
package com.lorranix.ngtv.ui.screen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorranix.ngtv.data.models.epg.Program
import com.lorranix.ngtv.databinding.ViewProgramInfoBinding
import java.text.SimpleDateFormat

class ProgramInfoView  @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
): LinearLayout(context, attributeSet, defStyle) {

    /**
     * Both formatters use the device's default locale and time zone.
     */
    private val timeFormat = SimpleDateFormat("HH:mm")
    private val dateFormat = SimpleDateFormat("dd MMM, EEEE  HH:mm")
    private lateinit var binding: ViewProgramInfoBinding

    init {
        binding = ViewProgramInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setup(program: Program) {
        binding.descriptionText.text = program.fullName
        // The start gets its date, weekday and time, but the stop gets only its time, so a program
        // ending after midnight shows something like "… 23:30 - 01:00" with no second date.
        binding.timeText.text = dateFormat.format(program.startAtMillis) + " - " + timeFormat.format(program.stopAtMillis)
        binding.titleText.visibility = View.GONE
    }

}
