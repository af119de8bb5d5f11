/*
 * Decides whether a service-activation warning item should be shown and passes the result to the
 * subclass through showItem. updateVisibility collects five flags from the service checker, the
 * feature toggle, the preferences and the car provider. A rule chain then returns true only when
 * none of the hiding conditions applies.
 */
package com.ixtatia.mycar.screen.hometab.shared

import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

abstract class ServiceWarningItem(
    private val myCarProvider: MyCarProvider,
    private val appPreferences: AppPreferences,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val ignoreDismiss: Boolean
) : BaseHomeItem() {

    /**
     * Resolved lazily through Koin instead of the constructor, so it is looked up on the first
     * updateVisibility call.
     */
    private val serviceIdChecker: ServiceIdChecker by org.koin.java.KoinJavaComponent.inject(ServiceIdChecker::class.java)

    fun updateVisibility() {
        showItem(
            isServiceWarningTopVisible(
                isServicesListInitialized = serviceIdChecker.isServicesListInitialized(),
                remoteServicesActive = serviceIdChecker.checkBasicRemoteServices(),
                featureToggleEnabled = featureVisibilityChecker.isFeatureVisible("ris-mycar-service-activation-card"),
                warningTopDismissed = appPreferences.isServiceWarningTopDismissed(),
                isLegacyCar = myCarProvider.isCar2018OrOlder()
            )
        )
    }

    private fun isServiceWarningTopVisible(
        isServicesListInitialized: Boolean,
        remoteServicesActive: Boolean,
        featureToggleEnabled: Boolean,
        warningTopDismissed: Boolean,
        isLegacyCar: Boolean
    ) = when {
        // Checks run in order and the first match wins; for example, an uninitialized service list
        // hides the item even when every other flag would show it.
        !isServicesListInitialized -> {
            false
        }
        remoteServicesActive -> {
            false
        }
        !featureToggleEnabled -> {
            false
        }
        // With ignoreDismiss set, an earlier dismissal is disregarded and the item can still
        // appear.
        !ignoreDismiss && warningTopDismissed -> {
            false
        }
        isLegacyCar -> {
            false
        }
        else -> {
            true
        }
    }

    abstract fun showItem(isVisible: Boolean)
}
