package com.ixtatia.mbsupportkit.provider

/**
 * Texts of the app that the kit shows: the camera permission prompt.
 */
interface SupportStringProvider {
    fun getCameraPermissionPopupMessage(): String
    fun getCameraPermissionPopupTitle(): String
}
