/*
 * Turns the charging-adapter screen's states into display text read from Android string resources
 * through the given Context. Each property getter calls getString on every access, so nothing is
 * cached. The two mapping functions return null where a state has no text, and callers treat null
 * as nothing to show.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Context
import com.ixtatia.mycar.R

class ManageChargingAdapterViewMapper(private val context: Context) {

    val screenTitle: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_title)

    val statusTitle: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_subtitle)

    val adapterTitle: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_nacs)

    val infoTitle: String
        get() = context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_readmore)

    /**
     * ENABLE_IN_PROGRESS and DISABLE_IN_PROGRESS share one message. Any other status, such as
     * NEXT, returns null, so the row shows no description.
     */
    fun getAdapterDescription(lineItemStatus: ManageChargingAdapterViewState.LineItemStatus): String? =
        when (lineItemStatus) {
            ManageChargingAdapterViewState.LineItemStatus.DISABLED -> context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_nacs_noadapter)
            ManageChargingAdapterViewState.LineItemStatus.ENABLED -> context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_nacs_yesadapter)
            ManageChargingAdapterViewState.LineItemStatus.ENABLE_IN_PROGRESS,
            ManageChargingAdapterViewState.LineItemStatus.DISABLE_IN_PROGRESS -> context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_changeinprogress)

            else -> null
        }

    /**
     * UNKNOWN maps to null, which ManageChargingAdapterView treats as no snackbar.
     */
    fun getSnackbarMessage(snackbarState: ManageChargingAdapterViewState.SnackbarState): String? = when (snackbarState) {
        ManageChargingAdapterViewState.SnackbarState.ADAPTER -> context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_nacs_yesadapter_confirm)
        ManageChargingAdapterViewState.SnackbarState.NO_ADAPTER -> context.getString(R.string.mystar_leafpage_vehiclebattery_nacspage_nacs_noadapter_confirm)
        ManageChargingAdapterViewState.SnackbarState.UNKNOWN -> null
    }
}
