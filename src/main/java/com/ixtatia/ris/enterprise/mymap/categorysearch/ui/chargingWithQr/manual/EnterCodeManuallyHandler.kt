package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

import androidx.annotation.StringRes

/**
 * What the manual entry of a charging point's code does in a market: the text of its confirm button, and the
 * check of the entered id.
 */
interface EnterCodeManuallyHandler {
    @StringRes
    fun mapToConfirmButtonTextRes(): Int

    suspend fun checkConnectorId(manualInputViewModel: ManualInputViewModel)
}
