/*
 * Describes what the case-close screen renders: base texts, a PDF download prompt, or support or
 * police contact details.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose

sealed class StolenVehicleHelpCaseCloseViewState {
    class DisplayCaseCloseBaseData(
        val title: String,
        val text: String,
        val buttonText: String
    ) : StolenVehicleHelpCaseCloseViewState()

    object DisplayPdfDownload : StolenVehicleHelpCaseCloseViewState()

    class DisplaySupportContact(val supportContactPhoneNumber: String, val caseId: String?) : StolenVehicleHelpCaseCloseViewState()
    /**
     * Either police contact may be null, so the view must handle a missing website or phone
     * number.
     */
    class DisplayPoliceContact(val policeContactWebsite: String?, val policeContactPhoneNumber: String?) : StolenVehicleHelpCaseCloseViewState()
}
