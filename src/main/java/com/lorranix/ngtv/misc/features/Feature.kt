package com.lorranix.ngtv.misc.features

import android.content.Context

//-------------------------------------------------------------------------------------------------
interface Feature {
    //-------------------------------------------------------------------------------------------------
    fun isEnabled(context: Context): Boolean
}
