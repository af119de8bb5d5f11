package com.ixtatia.mycar.screen.leafpage.auxheatprecond

/**
 * Listing all cases that can occur as various possible precond cases
 *
 */

enum class AuxHeatPrecondCases(val precondCase: String) {
    /**
     * Each precondCase string equals the matching leaf name constant in AuxHeatPrecondEvent.
     */
    AUX_HEATING("auxHeat"),
    PRECONDITIONING("preconditioning"),
    AUX_PRECOND_V48("auxAndPrecondV48"),
    UNKNOWN("unknown")
}
