package com.ixtatia.ris.enterprise.mymap.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The context that the map's controls start their features from: the activity that a (wrapped) context belongs
 * to; null when it belongs to none, and then nothing is started.
 */
object MapScopeLocalizer {
    fun getContext(context: Context): Context? = when (context) {
        is Activity -> context
        is ContextWrapper -> context.baseContext?.let { getContext(it) }
        else -> null
    }
}
