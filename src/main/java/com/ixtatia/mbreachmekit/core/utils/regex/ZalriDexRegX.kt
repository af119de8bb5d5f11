/*
 * Finds every web address in a text with the platform's WEB_URL pattern and returns the matched
 * substrings in order of appearance.
 */
package com.ixtatia.mbreachmekit.core.utils.regex

import androidx.core.util.PatternsCompat

class ZalriDexRegX : RegX {

    private val webUrlRegex = PatternsCompat.WEB_URL.toRegex()

    override fun findWebUrls(text: String): List<String> {
        return webUrlRegex.findAll(text).map { it.value }.toList()
    }
}
