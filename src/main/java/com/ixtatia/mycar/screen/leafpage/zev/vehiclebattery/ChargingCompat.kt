package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorMapper

/**
 * The "compat" layer for the charging logic. Button visibility follows the charging button manager
 * when it manages the buttons, otherwise a legacy implementation.
 */
open class ChargingCompat<T>(
    val featureVisibilityChecker: FeatureVisibilityChecker,
    private val chargingErrorMapper: ChargingErrorMapper,
) {
    /**
     * Starts with a default value, so observers receive one as soon as they become active.
     */
    var chargingSessionInfo: MutableLiveData<ChargingSessionInfo> = MutableLiveData(ChargingSessionInfo())

    /**
     * @property dialog the registered dialog; cleared when it is destroyed.
     */
    protected var dialog: DialogFragment? = null
    private var chargingErrorHelper: ChargingErrorHelper? = null

    internal var managedByChargingButtonManager = false

    /**
     * Always visible when managed by the charging button manager, otherwise the legacy rules apply.
     */
    open fun isChargingButtonVisible(): Boolean {
        // The legacy checks run only when the charging button manager does not manage the buttons.
        return managedByChargingButtonManager || isChargingButtonVisibleLegacy()
    }

    /**
     * Always visible when managed by the charging button manager, otherwise the legacy rules apply.
     */
    open fun isStopChargingButtonVisible(): Boolean {
        return managedByChargingButtonManager || isStopChargingButtonVisibleLegacy()
    }

    /**
     * Whether the info message that charging via the app is unavailable is shown.
     */
    open fun isChargingViaAppUnavailable(): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-charging-start-stop-info-message")
    }

    open fun isViewOnMapButtonVisible(): Boolean {
        // The feature flag gates the button. With the flag on, any one of the listed services
        // being visible is enough.
        return if (featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-viewonmap-button")) {
            // service ids
            val services = listOf(716, 543)
            services.any { featureVisibilityChecker.isFeatureWithServiceVisible(it) }
        } else {
            false
        }
    }

    private fun isChargingButtonVisibleLegacy(): Boolean {
        return if (featureVisibilityChecker.isFeatureVisible("ris-mystar-battery-leafpage-actionbar")) {
            // service ids
            val services = listOf(
                683,
                716,
                543
            )
            services.any { featureVisibilityChecker.isFeatureWithServiceVisible(it) }
        } else {
            false
        }
    }

    private fun isStopChargingButtonVisibleLegacy(): Boolean {
        // Visible unless the hiding flag is on.
        return !featureVisibilityChecker.isFeatureVisible("ris-mystar-hide-stop-charging-button")
    }

    open fun registerLifecycleOwner(dialog: VehicleBatteryDialog) {
        // The observer removes itself and drops the dialog reference on destroy, so nothing here
        // keeps a destroyed dialog.
        dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.lifecycle.removeObserver(this)
                clear()
            }
        })

        // Replaced on every registration. Without an attached activity it becomes null, and the
        // toast, popup and error-message calls then do nothing or return null.
        chargingErrorHelper = dialog.activity?.let { activity -> ChargingErrorHelper(activity, chargingErrorMapper) }
        this.dialog = dialog
    }

    internal fun clear() {
        dialog = null
        chargingErrorHelper = null
    }

    fun showToast(content: String, duration: Int = Toast.LENGTH_LONG) {
        chargingErrorHelper?.showToast(content, duration)
    }

    fun showToast(@StringRes contentRes: Int, duration: Int = Toast.LENGTH_LONG) {
        chargingErrorHelper?.showToast(contentRes, duration)
    }

    fun hideGlobalActionBar() {
        // Does nothing when no dialog is registered or its view is not created.
        dialog?.view?.findViewById<View>(R.id.layout_warning_indicator)?.visibility = View.GONE
    }

    fun showChargingViaAppIsUnavailablePopup() {
        chargingErrorHelper?.showChargingViaAppIsUnavailablePopup()
    }

    fun showPopupError(error: Throwable) {
        chargingErrorHelper?.showPopupError(error)
    }

    fun getErrorMessage(error: Throwable): String? = chargingErrorHelper?.getErrorMessage(error)
}
