/*
 * Resolves a color resource id to its color value.
 */
package com.ixtatia.mbmobilesdk.service.login.business

import androidx.annotation.ColorRes

interface ColorProvider {
    fun getColor(@ColorRes colorRes: Int): Int
}
