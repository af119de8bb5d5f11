package com.ixtatia.mycar.personalized.familypanels.model

/**
 * A row of a table family panel: an icon and a text.
 */
data class ListEntry(val imageUrl: String, val title: String)
