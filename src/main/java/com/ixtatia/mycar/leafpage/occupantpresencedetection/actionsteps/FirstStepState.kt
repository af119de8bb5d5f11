/*
 * Lists five display states for the first action step, with no attached data.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

internal enum class FirstStepState {
    N,
    OUTLINED,
    FILLED,
    DISABLED,
    LOADING
}
