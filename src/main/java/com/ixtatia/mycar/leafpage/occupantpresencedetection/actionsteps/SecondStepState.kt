/*
 * Enumerates the seven states the second action step can be drawn in.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

enum class SecondStepState {
    OUTLINED,
    FILLED,
    DISABLED,
    X,
    X_ATTEMPTED,
    X_FAILED,
    LOADING,
}
