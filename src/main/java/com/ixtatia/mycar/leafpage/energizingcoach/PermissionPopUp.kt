/*
 * Carries the callback run when the permission dialog closes, told whether navigation is required.
 */
package com.ixtatia.mycar.leafpage.energizingcoach

data class PermissionPopUp(val dialogCloseEvent: (isNavigationRequired: Boolean) -> Unit)
