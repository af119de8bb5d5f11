/*
 * The four kinds of text set that GetAllTextsResponse.type can name.
 */
package com.ixtatia.mycar.wallbox.domain.ota.model.uscs

enum class NotesType {
    WALLBOX_RELEASE_NOTES,
    DISCLAIMER,
    LEGAL_TEXT,
    LABELS
}
