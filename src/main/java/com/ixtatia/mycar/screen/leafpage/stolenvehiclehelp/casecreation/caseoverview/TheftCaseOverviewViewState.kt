/*
 * Immutable screen state for the theft case overview: four status lines, a case-end flag,
 * information text and an optional footnote.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

data class TheftCaseOverviewViewState(
    val statusOne: TheftCaseStatusLine,
    val statusTwo: TheftCaseStatusLine,
    val statusThree: TheftCaseStatusLine,
    val statusFour: TheftCaseStatusLine,
    val isTheftCaseEnd: Boolean,
    val furtherInformationText: String,
    val caseSummaryFootnote: String?
)
