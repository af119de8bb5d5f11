/*
 * Reads the localized comma-plus-space separator string from resources through the given Context.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context

import com.ixtatia.ris.enterprise.shared.R

class SeparatorUtils {
    fun getLocalizedCommaWithSpaceSeparator(context: Context): String =
        context.getString(R.string.mystar_generic_comma_separator_with_space)
}
