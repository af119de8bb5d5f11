/*
 * Optional name and description text shown on the software update card.
 */
package com.ixtatia.mycar.screen.hometab.items.remotesoftwareupdate

data class RemoteSoftwareUpdateCardViewState(
    val softwareName: String?,
    val softwareDescription: String?
)
