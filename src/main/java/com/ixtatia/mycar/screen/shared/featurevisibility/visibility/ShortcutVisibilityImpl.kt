/*
 * Decides whether a home-tab shortcut is shown by combining separate gates: a status must be
 * present, the type's service ID must be active, its remote-config key or keys must pass, and its
 * VVR check must pass, plus some per-type extra checks. isShortcutItemVisible chooses the path.
 * ECO_SCORE is also hidden whenever ECO_HOME would show. The two RCP group types pass if any flag
 * in their group is enabled. The RCP shortcut list and isSvhAvailable are mutable state that
 * callers set beforehand; until then the RCP leaf-page types and STOLEN_VEHICLE_HELP come out
 * false.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.model.DynamicOwnersInfoUrl
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker

internal class ShortcutVisibilityImpl(
    private val mHelper: MHelper,
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val vvrVisibility: VvrVisibility,
    private val specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val serviceIdChecker: ServiceIdChecker
) : ShortcutVisibility, VvrVisibility {

    /**
     * Starts false, so STOLEN_VEHICLE_HELP stays hidden until a caller sets this to true.
     */
    override var isSvhAvailable = false

    /**
     * Starts empty, so every RCP leaf-page check returns false until initRcpShortcutsAvailability
     * is called.
     */
    private var listOfAvailableRcpShortcuts: List<ShortcutType> = emptyList()

    override fun isShortcutItemVisible(
        status: VehicleStatus?,
        type: ShortcutType
    ): Boolean {
        return when (type) {
            // checkForShortcutVisibility runs twice here. For example, if ECO_SCORE passes on its
            // own and ECO_HOME also passes, the result is true && !true, which is false.
            ShortcutType.ECO_SCORE -> {
                checkForShortcutVisibility(status, type) &&
                        !checkForShortcutVisibility(status, ShortcutType.ECO_HOME)
            }
            // Group types skip the single-key lookup and the AMG-specific check.
            ShortcutType.VEHICLE_DISPLAYS -> {
                checkForGroupedShortcutVisibility(
                    status, type, RCP_VEHICLE_DISPLAY_GROUP
                )
            }
            ShortcutType.LIGHTS_SETTINGS -> {
                checkForGroupedShortcutVisibility(
                    status, type, RCP_LIGHTS_SETTINGS_GROUP
                )
            }
            else -> checkForShortcutVisibility(status, type)
        }
    }

    /**
     * Replaces any earlier list instead of merging with it.
     */
    override fun initRcpShortcutsAvailability(availableShortcuts: List<ShortcutType>) {
        listOfAvailableRcpShortcuts = availableShortcuts
    }

    private fun checkForShortcutVisibility(
        vehicleStatus: VehicleStatus?,
        type: ShortcutType
    ): Boolean {
        // A null status returns before any dependency is queried or mHelper is called.
        if (vehicleStatus == null) return false
        val serviceIdStatus = serviceIdChecker.isServiceActivated(type)
        val featureVisibility = getLaunchDarklyFeatureVisibility(type)
        // The extra check runs only when the VVR check passes, because && short-circuits.
        val vvrVisibility = getVVRVisibility(vehicleStatus, type) && getExtraVisibilityCheck(type)

        // Only ZEV_VEHICLE_BATTERY has a specific rule: it is hidden for cars with a low-capacity
        // battery.
        val specificVisibility = isAMGSpecificShortcutVisible(type)

        // Every gate is computed before this line, so mHelper always receives all four inputs,
        // even when an early gate is already false.
        val visibility = serviceIdStatus && featureVisibility && vvrVisibility && specificVisibility

        MBLoggerKit.d("Message $serviceIdStatus,$featureVisibility,$vvrVisibility,$specificVisibility")
        mHelper.mls(
            vehicleStatus,
            type,
            serviceIdStatus,
            featureVisibility,
            vvrVisibility,
            visibility
        )

        return visibility
    }

    private fun isAMGSpecificShortcutVisible(type: ShortcutType): Boolean {
        return when (type) {
            ShortcutType.ZEV_VEHICLE_BATTERY -> specialCarConditionsChecker.isCarWithLowCapacityBattery().not()
            else -> true
        }
    }

    /**
     * Like checkForShortcutVisibility, but the flag gate passes if any key in featureFlags is
     * enabled. For example, if only "ris-mystar-rcp-timendate" is on, firstOrNull returns it and
     * featureVisibility is true.
     */
    private fun checkForGroupedShortcutVisibility(
        vehicleStatus: VehicleStatus?,
        type: ShortcutType,
        featureFlags: List<String>
    ): Boolean {
        if (vehicleStatus == null) return false
        // The flag keys are checked in list order, and the search stops at the first enabled key.
        val serviceIdStatus = serviceIdChecker.isServiceActivated(type)

        // Visible if at least one flag of the group is enabled
        val featureVisibility = featureFlags.firstOrNull {
            launchDarklyRepository.getVisibilityForKey(it)
        } != null
        val vvrVisibility = getVVRVisibility(vehicleStatus, type) && getExtraVisibilityCheck(type)
        val visibility = serviceIdStatus && featureVisibility && vvrVisibility

        mHelper.mlgs(
            vehicleStatus,
            type,
            serviceIdStatus,
            featureVisibility,
            vvrVisibility,
            visibility
        )

        return visibility
    }

    /**
     * Builds a key argument that can be a single flag name, an AllOf of several names, or a
     * Boolean, and hands it to checkKeys. Types not listed here pass false.
     */
    private fun getLaunchDarklyFeatureVisibility(type: ShortcutType): Boolean {
        val key = when (type) {
            ShortcutType.APP_CONFIGURATOR -> "ris-mystar-app-configurator"
            ShortcutType.AUXHEAT -> "ris-mycar-auxheating"
            ShortcutType.CAR_ALARM -> "ris-mycar-caralarm"
            ShortcutType.CAMERA -> "ris-mycar-camera"
            ShortcutType.SPEECH_COMMAND -> "ris-mystar-speech-command"
            ShortcutType.CHARGING_STATIONS -> LaunchDarklyRepository.AllOf(
                "ris-mystar-charging-stations-home-screen-widget",
                "ris-mystar-category-chargingstations"
            )
            ShortcutType.INTELLIGENT_ASSISTANT -> "ris-mycar-lea"
            // The key depends on whether service 752 is active; see getKeyForPrecond.
            ShortcutType.ZEV_PRECOND -> getKeyForPrecond()
            ShortcutType.TIRE_PRESSURE -> "ris-mycar-tirepressure"
            ShortcutType.GEOFENCING -> "ris-mycar-geofence"
            // The key depends on whether service 672 is active.
            ShortcutType.SPEED_ALERT -> {
                // Service 672 switches to the speed fence flag
                if (serviceIdChecker.isServiceActivated(672))
                    "ris-mycar-speedfence" else "ris-mycar-speedalert"
            }
            ShortcutType.ECO_SCORE -> LaunchDarklyRepository.AllOf(
                "ris-mycar-eco", "ris-mycar-eco2"
            )
            ShortcutType.ECO_HOME -> LaunchDarklyRepository.AllOf(
                "ris-mycar-eco", "ris-mycar-eco3"
            )
            ShortcutType.VALET_PROTECT -> "ris-mycar-valetprotect"
            ShortcutType.ENGINE -> "ris-mycar-remoteengine"
            ShortcutType.REMOTE_KEY_DEACTIVATION -> "ris-mycar-key-activation"
            ShortcutType.VEHICLE_ACCESS -> "ris-mycar-vehicleaccess"
            ShortcutType.VEHICLE_SERVICE -> "ris-mycar-vehicleservice"
            ShortcutType.DIGITAL_KEY_HANDOVER -> "ris-mystar-swipe-and-share"
            ShortcutType.ZEV_VEHICLE_BATTERY -> "ris-mycar-zev-vehiclebattery"
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> "ris-mystar-remote-software-update"
            ShortcutType.VEHICLE_FINDER -> "ris-mycar-vehiclefinder"
            ShortcutType.STOLEN_VEHICLE_HELP -> "ris-mystar-stolen-vehicle-tracker"
            ShortcutType.NEWS_FLASH_SETTINGS -> "ris-mystar-news-settings"
            // OWNERS_INFO passes a Boolean computed from a remote variation instead of a flag
            // name.
            ShortcutType.OWNERS_INFO -> getVisibilityForDynamicOwnersInfoUrl()
            ShortcutType.VEHICLE_LOCK -> "ris-mycar-vehiclelock"
            ShortcutType.WALLBOX -> "ris-mystar-general-wallbox"
            ShortcutType.CHINA_WALLBOX -> "ris-mycar-wallbox"
            ShortcutType.SUNROOF -> "ris-mycar-sunroof"
            ShortcutType.VEHICLE_SETTINGS -> "ris-mystar-rcp-vehiclesettings"
            ShortcutType.ROUTE_SETTINGS -> "ris-mystar-rcp-routesettings"
            ShortcutType.WINDOWS -> LaunchDarklyRepository.AllOf(
                "ris-mycar-windows",
                "ris-mystar-homepage-show-windows-shortcut"
            )
            ShortcutType.FUELING -> "ris-mystar-category-fuelingstations"
            ShortcutType.ANDROID_CAR_KEY -> "ris-mystar-android-digital-car-key"
            else -> false
        }

        return launchDarklyRepository.checkKeys(key)
    }

    /**
     * These checks come on top of the VVR check. The four RCP leaf-page types also need to be in
     * the list that initRcpShortcutsAvailability stored.
     */
    private fun getExtraVisibilityCheck(type: ShortcutType): Boolean {
        return when (type) {
            ShortcutType.VEHICLE_DISPLAYS,
            ShortcutType.LIGHTS_SETTINGS,
            ShortcutType.ROUTE_SETTINGS,
            ShortcutType.VEHICLE_SETTINGS -> getRcpLeafpageVisibility(type)
            ShortcutType.STOLEN_VEHICLE_HELP -> isSvhAvailable
            else -> true
        }
    }

    /**
     * Translates the shortcut type to a VvrCheckType and asks the injected VvrVisibility, not this
     * class's own override. Types mapped to NONE, including any type not listed, still go through
     * that call with NONE.
     */
    private fun getVVRVisibility(
        vehicleStatus: VehicleStatus,
        type: ShortcutType
    ): Boolean {
        val vvrCheckType = when (type) {
            ShortcutType.APP_CONFIGURATOR -> VvrCheckType.APP_CONFIGURATOR
            ShortcutType.AUXHEAT -> VvrCheckType.AUXHEAT
            ShortcutType.CAR_ALARM -> VvrCheckType.CAR_ALARM
            ShortcutType.CAMERA -> VvrCheckType.CAMERA
            ShortcutType.SPEECH_COMMAND -> VvrCheckType.SPEECH_COMMAND
            ShortcutType.ENGINE -> VvrCheckType.ENGINE
            ShortcutType.ZEV_PRECOND -> VvrCheckType.ZEV_PRECOND
            ShortcutType.TIRE_PRESSURE -> VvrCheckType.TIRE_PRESSURE
            ShortcutType.VALET_PROTECT -> VvrCheckType.NONE
            ShortcutType.GEOFENCING -> VvrCheckType.NONE
            ShortcutType.SPEED_ALERT -> VvrCheckType.NONE
            ShortcutType.ECO_SCORE, ShortcutType.ECO_HOME -> VvrCheckType.ECO
            ShortcutType.REMOTE_KEY_DEACTIVATION -> VvrCheckType.REMOTE_KEY_DEACTIVATION
            ShortcutType.VEHICLE_ACCESS -> VvrCheckType.VEHICLE_ACCESS
            ShortcutType.VEHICLE_SERVICE -> VvrCheckType.VEHICLE_SERVICE
            ShortcutType.DIGITAL_KEY_HANDOVER -> VvrCheckType.DIGITAL_KEY_HANDOVER
            ShortcutType.ZEV_VEHICLE_BATTERY -> VvrCheckType.ZEV_VEHICLE_BATTERY
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> VvrCheckType.NONE
            ShortcutType.VEHICLE_FINDER -> VvrCheckType.NONE
            ShortcutType.STOLEN_VEHICLE_HELP -> VvrCheckType.NONE
            ShortcutType.NEWS_FLASH_SETTINGS -> VvrCheckType.NONE
            ShortcutType.WALLBOX -> VvrCheckType.WALL_BOX
            ShortcutType.CHINA_WALLBOX -> VvrCheckType.NONE
            ShortcutType.VEHICLE_LOCK -> VvrCheckType.VEHICLE_LOCK
            ShortcutType.SUNROOF -> VvrCheckType.SUNROOF
            ShortcutType.VEHICLE_DISPLAYS -> VvrCheckType.NONE
            ShortcutType.LIGHTS_SETTINGS -> VvrCheckType.NONE
            ShortcutType.VEHICLE_SETTINGS -> VvrCheckType.NONE
            ShortcutType.ROUTE_SETTINGS -> VvrCheckType.NONE
            ShortcutType.WINDOWS -> VvrCheckType.WINDOWS
            ShortcutType.ANDROID_CAR_KEY -> VvrCheckType.NONE
            else -> VvrCheckType.NONE
        }

        return vvrVisibility.checkForVvrVisibility(vehicleStatus, vvrCheckType)
    }

    /**
     * Is a plain membership test on the stored list, so its result depends on the last call to
     * initRcpShortcutsAvailability.
     */
    override fun getRcpLeafpageVisibility(type: ShortcutType): Boolean {
        return listOfAvailableRcpShortcuts.contains(type)
    }

    // Service 752 switches preconditioning to the auxiliary heating flag
    private fun getKeyForPrecond(): String {
        // Returns "ris-mycar-precondition" unless service 752 is active.
        return if (!serviceIdChecker.isServiceActivated(752)) {
            "ris-mycar-precondition"
        } else {
            "ris-mycar-auxheating-serviceID752"
        }
    }

    /**
     * True only if the variation decodes to a non-null object and at least one of its two URLs is
     * non-blank. For example, an empty manual URL with a non-blank video URL gives true.
     */
    private fun getVisibilityForDynamicOwnersInfoUrl(): Boolean {
        val url = AppFamilyRepo.typedVariation(
            "ris-mystar-show-owners-info-url",
            DynamicOwnersInfoUrl::class.java
        )
        return url != null && (url.ownersManualUrl.isNotBlank() || url.howToVideosUrl.isNotBlank())
    }

    /**
     * Forwards to the injected VvrVisibility, so this class can be used wherever a VvrVisibility
     * is expected.
     */
    override fun checkForVvrVisibility(
        status: VehicleStatus,
        vvrCheckType: VvrCheckType
    ): Boolean {
        return vvrVisibility.checkForVvrVisibility(status, vvrCheckType)
    }

    companion object {
        /**
         * Used by VEHICLE_DISPLAYS; any one enabled key in this list is enough.
         */
        val RCP_VEHICLE_DISPLAY_GROUP = listOf(
            "ris-mystar-rcp-stylesndisplay",
            "ris-mystar-rcp-timendate",
            "ris-mystar-personalised-co-driver-display"
        )

        /**
         * Used by LIGHTS_SETTINGS; any one enabled key in this list is enough.
         */
        val RCP_LIGHTS_SETTINGS_GROUP = listOf(
            "ris-mystar-rcp-ambientlight",
            "ris-mystar-rcp-lightsettings",
            "ris-mystar-rcp-digitallight"
        )
    }
}
