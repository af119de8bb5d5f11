/*
 * Immutable text-set response: a list of versioned GetContent entries, tagged with locale, country
 * code and a NotesType.
 */
package com.ixtatia.mycar.wallbox.domain.ota.model.uscs

data class GetAllTextsResponse(
    val category: String,
    val content: List<GetContent>,
    val countryCode: String,
    val default: Boolean,
    val id: String,
    val locale: String,
    val textSource: String,
    val type: NotesType
)
