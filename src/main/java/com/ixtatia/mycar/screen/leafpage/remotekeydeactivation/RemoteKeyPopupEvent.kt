/*
 * Data for a remote key popup with one neutral button and an optional click callback.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

data class RemoteKeyPopupEvent(
    val title: String,
    val message: String,
    val neutralBtn: String,
    val onNeutralBtnClicked: (() -> Unit)? = null
)
