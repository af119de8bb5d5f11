package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.model.DynamicOwnersInfoUrl
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo

/**
 * A vehicle tab widget is shown when its services are activated for the selected vehicle and its
 * feature flag is on (the same keys as the shortcuts of the same features).
 */
internal class WidgetVisibilityImpl(
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val serviceIdChecker: ServiceIdChecker
) : WidgetVisibility {

    override fun isWidgetItemVisible(type: WidgetType): Boolean =
        serviceIdChecker.isServiceActivated(type) && launchDarklyRepository.checkKeys(getKey(type))

    private fun getKey(type: WidgetType): Any = when (type) {
        WidgetType.AUXHEAT -> LaunchDarklyKeys.LD_AUXHEAT_KEY
        WidgetType.CAR_ALARM -> LaunchDarklyKeys.LD_CAR_ALARM_KEY
        WidgetType.COLLISION -> LaunchDarklyKeys.LD_COLLISION_KEY
        WidgetType.FUEL_LEVEL -> LaunchDarklyKeys.LD_RANGE_KEY
        WidgetType.JOURNEYS -> LaunchDarklyKeys.LD_JOURNEY_KEY
        WidgetType.TIRE_PRESSURE -> LaunchDarklyKeys.LD_TIRE_PRESSURE_KEY
        WidgetType.VEHICLE_ACCESS -> LaunchDarklyKeys.LD_VEHICLE_ACCESS_KEY
        WidgetType.VEHICLE_SERVICE -> LaunchDarklyKeys.LD_VEHICLE_SERVICE_KEY
        WidgetType.WALLBOX -> LaunchDarklyKeys.LD_WALLBOX_KEY
        WidgetType.ZEV_DEPARTURE_TIME -> LaunchDarklyKeys.LD_ZEV_DEPARTURE_TIME_KEY
        // Service 752 switches preconditioning to the auxiliary heating flag, as for the shortcut.
        WidgetType.ZEV_PRECOND -> if (serviceIdChecker.isServiceActivated(752)) {
            LaunchDarklyKeys.LD_ZEV_PRECOND_48V_KEY
        } else {
            LaunchDarklyKeys.LD_ZEV_PRECOND_KEY
        }
        WidgetType.ZEV_VEHICLE_BATTERY -> LaunchDarklyKeys.LD_ZEV_VEHICLE_BATTERY_KEY
        WidgetType.ECO_HOME -> LaunchDarklyRepository.AllOf(LaunchDarklyKeys.LD_ECO_KEY, LaunchDarklyKeys.LD_ECO_HOME_KEY)
        WidgetType.ECO_SCORE -> LaunchDarklyRepository.AllOf(LaunchDarklyKeys.LD_ECO_KEY, LaunchDarklyKeys.LD_ECO_SCORE_KEY)
        // Service 672 switches to the speed fence flag, as for the shortcut.
        WidgetType.SPEED_ALERT -> if (serviceIdChecker.isServiceActivated(672)) {
            LaunchDarklyKeys.LD_SPEED_FENCE
        } else {
            LaunchDarklyKeys.LD_SPEED_ALERT_KEY
        }
        WidgetType.VALET_PROTECT -> LaunchDarklyKeys.LD_VALET_PROTECT_KEY
        WidgetType.REMOTE_KEY_DEACTIVATION -> LaunchDarklyKeys.LD_REMOTE_KEY_DEACTIVATION_KEY
        WidgetType.REMOTE_SOFTWARE_UPDATE -> LaunchDarklyKeys.LD_REMOTE_SOFTWARE_UPDATE
        WidgetType.DIGITAL_KEY_HANDOVER -> LaunchDarklyKeys.LD_DIGITAL_KEY_HANDOVER_KEY
        WidgetType.NEWS_FLASH_SETTINGS -> LaunchDarklyKeys.LD_NEWS_FLASH_SETTINGS
        // Decided by the remote variation that carries the owners info URLs.
        WidgetType.OWNERS_INFO -> AppFamilyRepo.typedVariation(
            LaunchDarklyKeys.LD_DYNAMIC_OWNERS_INFO_URL,
            DynamicOwnersInfoUrl::class.java
        ).let { it != null && (it.ownersManualUrl.isNotBlank() || it.howToVideosUrl.isNotBlank()) }
        WidgetType.ROUTINES -> LaunchDarklyKeys.LD_MYAI_ROUTINES
        WidgetType.CAR_MONITORING -> LaunchDarklyKeys.LD_CAR_MONITORING_KEY
    }
}
