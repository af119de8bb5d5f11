/*
 * Models the legal inspection screen as one of three states: loading, error, or content carrying
 * status text, optional service information sections and an optional call to action.
 */
package com.ixtatia.mycar.aftersales.ui.screens.legalinspection

import com.ixtatia.mycar.screen.shared.components.SectionData

sealed class LegalInspectionState {
    data object Loading : LegalInspectionState() {
        override val statusTitle = ""
        override val statusDescription = ""
    }

    data object Error : LegalInspectionState() {
        override val statusTitle = ""
        override val statusDescription = ""
    }

    data class Content(
        override val statusTitle: String,
        override val statusDescription: String,
        val serviceInformation: List<SectionData> = emptyList(),
        val cta: LegalInspectionCTA? = null
    ) : LegalInspectionState()

    /**
     * Declared on the base so callers can read status text from any state without casting; Loading
     * and Error supply fixed values.
     */
    abstract val statusTitle: String
    abstract val statusDescription: String
}
