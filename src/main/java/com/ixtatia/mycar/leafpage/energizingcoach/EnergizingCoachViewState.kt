/*
 * Screen content: two header texts and an optional popup, null when none is to be shown.
 */
package com.ixtatia.mycar.leafpage.energizingcoach

data class EnergizingCoachViewState(
    val headerTitle: String,
    val headerDescription: String,
    val permissionPopUp: PermissionPopUp? = null
)
