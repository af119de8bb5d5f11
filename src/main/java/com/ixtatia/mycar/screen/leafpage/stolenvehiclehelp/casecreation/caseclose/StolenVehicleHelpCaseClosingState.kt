/*
 * Lists the cancel and close steps of a case; Serializable lets a value be stored as a
 * serializable extra.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose

import java.io.Serializable

enum class StolenVehicleHelpCaseClosingState: Serializable {
    CANCEL_CASE_POLICE,
    CANCEL_CASE_SUPPORT,
    CAR_NOT_FOUND,
    CAR_FOUND,
    CLOSED,
}
