package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

/**
 * A link of the details' provider chain: nextProvider(…) sets the provider that follows this one.
 */
abstract class BaseDetailProvider(
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction
) : DetailProvider {

    private var next: DetailProvider? = null

    protected val nextProvider: DetailProvider?
        @JvmName("nextProviderValue") get() = next

    fun getNextProvider(): DetailProvider? = next

    fun nextProvider(provider: DetailProvider) {
        next = provider
    }

    /** The charging service (683) that starting a charge and the charge-related sections need. */
    protected fun isMmChargeServiceAvailable(): Boolean =
        featureVisibilityChecker.isFeatureWithServiceVisible(MM_CHARGE_SERVICE_ID)

    private companion object {
        const val MM_CHARGE_SERVICE_ID = 683
    }
}
