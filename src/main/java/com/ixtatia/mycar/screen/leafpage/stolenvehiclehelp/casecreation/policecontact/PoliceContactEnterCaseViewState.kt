/*
 * Carries the footnote text that the case-entry fragment displays.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

data class PoliceContactEnterCaseViewState(
  val footnote: String
)
