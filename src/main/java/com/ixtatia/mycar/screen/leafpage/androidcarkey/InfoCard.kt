/*
 * Info card text, shown only when both title and content are non-empty.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

data class InfoCard(
    val title: String,
    val content: String,
    val link: String? = null
) {
    fun shouldShow() = title.isNotEmpty() && content.isNotEmpty()
    fun hasLink() = !link.isNullOrEmpty()
}
