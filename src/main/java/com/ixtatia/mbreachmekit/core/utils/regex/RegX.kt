/*
 * Extracts the web urls found in a text as a list of strings.
 */
package com.ixtatia.mbreachmekit.core.utils.regex

interface RegX {
    fun findWebUrls(text: String): List<String>
}
