/*
 * Keeps the booking privacy URL configuration in a state flow. It loads the configuration from a
 * typed app-family variation when the lifecycle owner is created, and reloads it whenever the
 * matching feature toggle changes. onResume registers this object as a feature listener and
 * onPause unregisters it, in both cases only if the app family reports itself initialized. Each
 * load runs in its own coroutine on the injected scope and emits into the shared mutable flow,
 * which readers see only as read-only.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal

import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

internal class BookingLegalManagerImpl(
    private val appFamilyRepo: AppFamilyRepo,
    private val mutableBookingLegalConfigurationsFlow: MutableStateFlow<BookingLegalConfigurations?> = MutableStateFlow(null),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : BookingLegalManager, OnFeatureChangedListener {

    /**
     * Read-only view of the injected mutable flow; with the default argument it holds null until
     * the first load emits.
     */
    override val bookingLegalConfigurationsFlow: StateFlow<BookingLegalConfigurations?> = mutableBookingLegalConfigurationsFlow

    override fun onCreate(owner: LifecycleOwner) {
        updateBookingLegalConfigurations()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Reads the current value only, so if initialization completes after this check, no
        // listener is registered until the next resume.
        if (MBAppFamily.isMBAppFamilyInitialized().value == true) {
            MBFeatureToggling.featureToggleService().registerFeatureListener(
                "ris-mystar-booking-appointment-privacy-url",
                this
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (MBAppFamily.isMBAppFamilyInitialized().value == true) {
            MBFeatureToggling.featureToggleService().unregisterFeatureListener(
                "ris-mystar-booking-appointment-privacy-url",
                this
            )
        }
    }

    override fun onFeatureChanged(key: String) {
        // Keys other than the privacy URL toggle are ignored.
        if (key == "ris-mystar-booking-appointment-privacy-url") {
            updateBookingLegalConfigurations()
        }
    }

    /**
     * Each call launches a separate coroutine, so loads from onCreate and onFeatureChanged can
     * overlap, and the flow keeps whichever emit runs last.
     */
    private fun updateBookingLegalConfigurations() = coroutineScope.launch {
        val urlVariation = appFamilyRepo.typedVariation(
            "ris-mystar-booking-appointment-privacy-url",
            BookingLegalConfigurations::class.java
        )
        mutableBookingLegalConfigurationsFlow.emit(urlVariation)
    }
}
