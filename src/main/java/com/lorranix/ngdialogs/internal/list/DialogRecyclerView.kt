package com.lorranix.ngdialogs.internal.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list shown inside the dialog. */
class DialogRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
