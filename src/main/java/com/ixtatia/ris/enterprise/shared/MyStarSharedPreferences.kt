package com.ixtatia.ris.enterprise.shared

import android.content.Context

/**
 * Preferences of one feature, kept in a preferences file of the feature's own [name]; got from Koin
 * as this type.
 */
abstract class MyStarSharedPreferences(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
}
