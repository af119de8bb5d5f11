/*
 * Turns charging failures into Android messages for the given activity: plain texts go out as
 * Toasts, while errors and the app-charging notice appear as dialogs through the activity's
 * supportFragmentManager. An error dialog's title and message are chosen separately. Each asks
 * chargingErrorMapper only when the Throwable is a ChargingApiError and otherwise falls back to
 * fixed string resources.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingApiError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorMapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Shows Toasts and Popups for detected errors
 */
class ChargingErrorHelper(
    private val activity: FragmentActivity,
    private val chargingErrorMapper: ChargingErrorMapper
) {

    @Deprecated("reLogin should not be triggered vom MyStar side")
    fun reLogin() {
        // Only writes a debug log line; no login flow is started from here.
        MyStarLogger.d("reLogin should not be triggered vom MyStar side")
    }

    // region General Helper
    fun showToast(content: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(activity, content, duration).show()
    }

    /**
     * The ID is resolved through the activity before the Toast is built, so it must name a string
     * resource.
     */
    fun showToast(@StringRes contentRes: Int, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(activity, activity.getString(contentRes), duration).show()
    }
    // endregion

    // region Popups
    /**
     * Shows a popup to inform the User that charging via the App is not available.
     */
    fun showChargingViaAppIsUnavailablePopup() {
        // Shown with a null tag, so the dialog has no tag to be found by later.
        MBDialogFragment.Builder().apply {
            withTitle(activity.getString(R.string.mystar_generic_popup_important_information))
            withMessage(activity.getString(R.string.mystar_leafpage_charging_unavailable_popup_message))
            withPositiveButton(activity.getString(R.string.mystar_generic_close))
        }.build().show(activity.supportFragmentManager, null)
    }

    /**
     * Accepts any Throwable: a ChargingApiError gets mapper-provided title and text, while an
     * IOException, for example, gets the general error title and the activation-failure message.
     */
    fun showPopupError(error: Throwable) {
        MBDialogFragment.Builder().apply {
            withTitle(getErrorTitle(error))
            withMessage(getErrorMessage(error))
            withPositiveButton(activity.getString(R.string.okay))
        }.build().show(activity.supportFragmentManager, null)
    }
    // endregion

    // region Getter
    private fun getErrorTitle(throwable: Throwable): String {
        return when (throwable) {
            is ChargingApiError -> {
                chargingErrorMapper.getTitleOfError(throwable)
            }
            else -> activity.getString(R.string.general_error_title)
        }
    }

    /**
     * Public, unlike getErrorTitle; the non-API fallback text is the charging-station activation
     * failure message.
     */
    fun getErrorMessage(error: Throwable): String {
        return if (error is ChargingApiError) {
            chargingErrorMapper.getDescriptionOfErrorString(error)
        } else {
            activity.getString(R.string.mystar_map_search_categories_charging_stations_activation_failure)
        }
    }
    // endregion
}
