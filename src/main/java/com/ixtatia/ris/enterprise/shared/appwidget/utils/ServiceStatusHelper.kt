package com.ixtatia.ris.enterprise.shared.appwidget.utils

import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker

/**
 * Tells the widgets whether the vehicle's remote status services are activated, so that they show
 * its status (and remote controls) only then.
 */
class ServiceStatusHelper(private val serviceIdChecker: ServiceIdChecker) {

    fun isRemoteStatusesAvailable(): Boolean = serviceIdChecker.checkBasicRemoteServices()
}
