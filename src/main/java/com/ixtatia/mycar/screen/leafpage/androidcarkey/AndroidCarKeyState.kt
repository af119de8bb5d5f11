/*
 * Models the nine states of the Android car key screen as a sealed hierarchy, so an exhaustive
 * when must handle each one.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

sealed class AndroidCarKeyState {
    /**
     * These are plain classes, not data classes, so two instances with equal fields still compare
     * unequal and print without their values.
     */
    class PairingActive(val ownerKeyName: String, val keyId: String) : AndroidCarKeyState()
    data object Loading : AndroidCarKeyState()
    class ReadyForPairing(val vehiclePassword: String) : AndroidCarKeyState()
    data object GeneralError : AndroidCarKeyState()
    data object SdkError : AndroidCarKeyState()
    data object NotSupportedPhone : AndroidCarKeyState()
    data object NotSupportedOSVersion : AndroidCarKeyState()
    data object PairingNotPossible : AndroidCarKeyState()
    class PermissionMissing(val vehiclePassword: String) : AndroidCarKeyState()
}
