package com.ixtatia.mycar.screen.leafpage.tirepressure

/**
 * The pressure warning of run-flat tyres, in the order of the vehicle's tyre level warning (TireLevelPrwState):
 * none, a soft warning, and low pressure that needs a workshop.
 */
enum class TirePressureFlatRunnerState {
    NO_WARNING,
    WARNING,
    GO_TO_WORKSHOP
}
