package com.lorranix.ngdialogs.list

import androidx.recyclerview.widget.RecyclerView
import com.lorranix.ngdialogs.NGDialog

/** The adapter of the dialog's list, or null when it shows none. */
fun dialogListAdapter(dialog: NGDialog): RecyclerView.Adapter<*>? = dialog.recyclerView?.adapter
