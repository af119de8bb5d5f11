/*
 * Holds a single text string together with its textId.
 */
package com.ixtatia.mycar.wallbox.domain.ota.model.uscs

data class GetText(
    val text: String,
    val textId: String
)
