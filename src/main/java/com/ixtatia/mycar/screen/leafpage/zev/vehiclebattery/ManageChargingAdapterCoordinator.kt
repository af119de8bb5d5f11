package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

/**
 * What the charging adapter page's content asks of its screen: toggle the adapter, open "read
 * more", and drop the shown snackbar.
 */
interface ManageChargingAdapterCoordinator {
    fun onAdapterToggleClicked()

    fun onReadMoreClicked()

    fun onSnackbarDismissed()
}
