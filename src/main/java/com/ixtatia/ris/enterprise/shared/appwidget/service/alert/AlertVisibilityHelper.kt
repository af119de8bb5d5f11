package com.ixtatia.ris.enterprise.shared.appwidget.service.alert

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.appwidget.service.AppWidgetAlert

/**
 * Applies the home tab's warning rules to the widget: an alert shows when its warning is active, which takes
 * the feature to be visible for the user and, where the rule asks for one, the service to be activated (from the
 * car status, else from the selected vehicle's latest service states).
 */
class AlertVisibilityHelper(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdStatusManager: ServiceIdStatusManager,
) {
    fun alertOf(
        carStatus: CarStatus,
        warning: (CarStatus, FeatureVisibilityChecker) -> HomeWarningStatus,
    ): AppWidgetAlert? {
        val status = carStatus.copy(serviceIdStatus = carStatus.serviceIdStatus ?: serviceIdStatusManager.serviceStatusFlow.value)
        val homeWarning = warning(status, featureVisibilityChecker)
        return if (homeWarning.isWarningActive) {
            AppWidgetAlert(homeWarning.iconRes, homeWarning.alertsTitleRes, homeWarning.updateTime)
        } else {
            null
        }
    }
}
