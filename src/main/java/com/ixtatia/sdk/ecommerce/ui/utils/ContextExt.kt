/*
 * Climbs the chain of ContextWrapper base contexts recursively until an AppCompatActivity appears,
 * returning null once a non-wrapper is reached.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * Finds a surrounding activity context
 * **/
public fun Context.getActivity(): AppCompatActivity? {
    if (this is AppCompatActivity) return this
    return if (this is ContextWrapper) {
        this.baseContext.getActivity()
    } else null
}
