/*
 * Decides whether the Android digital car key widget may show. Service id 849 must be activated,
 * the named feature toggle must be visible, and the vehicle must report a Google or Samsung
 * digital key device. The inputs are passed to mHelper.mlw under TAG before the result is
 * returned.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DigitalKeyDevice

class AndroidCarKeyVisibilityHelper(private val featureVisibilityChecker: FeatureVisibilityChecker, private val mHelper: MHelper) {

    fun isVisible(carStatus: CarStatus?): Boolean {
        carStatus ?: return false

        // A null service status, a null id list or a list without 849 all give false through the
        // == true test.
        val serviceEnabled = carStatus.serviceIdStatus?.activatedServiceIds?.contains(849) == true
        val featureEnabled = featureVisibilityChecker.isFeatureVisible("ris-mystar-android-digital-car-key")
        // Either device type is enough; missing capabilities or a missing device list give false.
        val vehicleHasCapability = carStatus.capabilities?.vehicle?.digitalKeyDevice?.containsAnyOf(DigitalKeyDevice.GOOGLE, DigitalKeyDevice.SAMSUNG) ?: false
        val isManagedRole = true

        mHelper.mlw(
            serviceEnabled,
            featureEnabled,
            isManagedRole,
            TAG,
            listOf(
                "vehicleHasCapability" to vehicleHasCapability
            )
        )

        return serviceEnabled && featureEnabled && vehicleHasCapability
    }

    companion object {
        private const val TAG = "AndroidCarKeyVisibilityHelper"
    }
}
