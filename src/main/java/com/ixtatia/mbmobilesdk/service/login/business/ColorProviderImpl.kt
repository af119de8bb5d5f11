/*
 * Resolves color resources with ContextCompat.getColor against the Context it was built with.
 */
package com.ixtatia.mbmobilesdk.service.login.business

import android.content.Context
import androidx.core.content.ContextCompat

class ColorProviderImpl(private val context: Context) : ColorProvider {
    override fun getColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
