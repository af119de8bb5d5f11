package com.ixtatia.mbsupportkit.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * The kit's texts for view models: by resource id, or by resource name (null when there is none).
 */
interface StringProvider {
    fun getString(@StringRes id: Int): String

    fun getStringByIdentifier(name: String): String?
}

/**
 * Reads the texts from the app's resources.
 */
class AndroidStringProvider(private val context: Context) : StringProvider {
    override fun getString(id: Int): String = context.getString(id)

    override fun getStringByIdentifier(name: String): String? =
        context.resources.getIdentifier(name, "string", context.packageName).takeIf { it != 0 }?.let { context.getString(it) }
}
