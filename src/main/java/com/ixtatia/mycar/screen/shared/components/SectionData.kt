/*
 * Groups a header string with the list of items under it.
 */
package com.ixtatia.mycar.screen.shared.components

data class SectionData(
    val header: String,
    val items: List<SectionItem>
)
