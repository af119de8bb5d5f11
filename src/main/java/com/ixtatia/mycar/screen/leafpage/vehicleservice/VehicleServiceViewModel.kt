/*
 * Builds the vehicle service page from each vehicle status update. The page has a next-service
 * summary, one row per visible service item, the booking button visibility and a vehicle image.
 * onVehicleStatusUpdate maps every VehicleServiceType to a VehicleServiceProperty, turns usable
 * properties into AdditionalControlConfig rows, reorders them so the brake items stay together,
 * and replaces viewState. The starter battery has a separate health-based path with a coloured
 * health-and-charge description and a navigation action. The last status is cached so feature flag
 * changes can rebuild the page. The vehicle image arrives later through callbacks that post a copy
 * of the current state.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceViewMapper
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureFlatRunnerState
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.NextServiceConfig
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * Gets vehicle status through the onVehicleStatusUpdate override of BaseDialogViewModel and flag
 * changes through onFeatureChanged. Everything it produces for the screen goes out through
 * viewState, and navigation goes through commandQueue.
 */
class VehicleServiceViewModel :
    BaseDialogViewModel,
    OnFeatureChangedListener {

    /**
     * Supplies every user-visible text and colour used here, so rows, labels and descriptions
     * never build strings themselves except for separators and paragraph breaks.
     */
    private val viewMapper: VehicleServiceViewMapper
    internal val featureVisibilityChecker: FeatureVisibilityChecker
    internal val myCarProvider: MyCarProvider
    private val contactServiceCoordinator: ContactServiceCoordinator
    private val vehicleImageProvider: VehicleImageProvider
    private val localeHelper: LocaleHelper
    /**
     * Decides whether the starter battery takes the health-based path. It is asked again in
     * labels, actions and descriptions rather than read once, so every one of those places sees
     * the answer current at that call.
     */
    private val starterBatteryHealthAvailability: StarterBatteryHealthAvailability
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
    private val tirePressureHelper: TirePressureHelper
    private val nextServiceHelper: NextServiceHelper

    /**
     * Holds the whole page state. Every status update replaces it with a new instance on the
     * calling thread, and image callbacks later post a copy that adds only the image.
     */
    val viewState = MutableLiveData<VehicleServiceViewState>()

    /**
     * Kotlin runs the property initializers, including the cached status reset declared at the
     * bottom of the class, before this body. So nothing below can be undone by a later
     * initializer.
     */
    constructor(
        viewMapper: VehicleServiceViewMapper,
        featureVisibilityChecker: FeatureVisibilityChecker,
        myCarProvider: MyCarProvider,
        contactServiceCoordinator: ContactServiceCoordinator,
        vehicleImageProvider: VehicleImageProvider,
        localeHelper: LocaleHelper,
        starterBatteryHealthAvailability: StarterBatteryHealthAvailability,
        vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
        tirePressureHelper: TirePressureHelper,
        nextServiceHelper: NextServiceHelper
    ) : super(myCarProvider) {
        this.viewMapper = viewMapper
        this.featureVisibilityChecker = featureVisibilityChecker
        this.myCarProvider = myCarProvider
        this.contactServiceCoordinator = contactServiceCoordinator
        this.vehicleImageProvider = vehicleImageProvider
        this.localeHelper = localeHelper
        this.starterBatteryHealthAvailability = starterBatteryHealthAvailability
        this.vehicleCapabilitiesProvider = vehicleCapabilitiesProvider
        this.tirePressureHelper = tirePressureHelper
        this.nextServiceHelper = nextServiceHelper

        // Registers for these keys so onFeatureChanged rebuilds the page when any of them changes.
        // Keep this list identical to the one in onCleared so every registration made here is
        // removed again.
        registerForFeatureKeys(
            this,
            "ris-mycar-brakefluid",
            "ris-mycar-brakelinings",
            "ris-mycar-coolantfluid",
            "ris-mycar-nextservice",
            "ris-mycar-starterbattery",
            "ris-mycar-tirepressure",
            "ris-mycar-vehicleservice-arrangeappointment",
            "ris-mycar-washerfluid"
        )
        // Called last, after every dependency above is assigned, because the status handling
        // reached from here uses all of them.
        triggerVehicleStatusUpdate()
    }

    override fun onCleared() {
        super.onCleared()
        // Mirrors the registration in the constructor key for key, so this listener stops
        // receiving flag changes once the view model is cleared.
        unregisterForFeatureKeys(
            this,
            "ris-mycar-brakefluid",
            "ris-mycar-brakelinings",
            "ris-mycar-coolantfluid",
            "ris-mycar-nextservice",
            "ris-mycar-starterbattery",
            "ris-mycar-tirepressure",
            "ris-mycar-vehicleservice-arrangeappointment",
            "ris-mycar-washerfluid"
        )
    }

    /**
     * Returning null for every status means this page never reports a blocking state of its own.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    /**
     * Rebuilds the full page state from one status. The next-service summary, the service rows and
     * the booking flag are computed on the spot, while the image is requested anew and filled in
     * asynchronously.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Kept so onFeatureChanged can rerun this method with the last status when a flag flips.
        cachedStatusForRefreshingWidgetsOnly = status

        val nextServiceConfig = getNextServiceConfig(status)
        // Each branch yields three texts for the top, middle and bottom of the summary. Days left
        // and distance left are formatted from the config, overdue has a fixed text, and any other
        // state falls back to the unknown text.
        val (servicePrimaryLabel, serviceSecondaryLabel, serviceValue) = when (nextServiceConfig.state) {
            State.OK_DAYS ->
                viewMapper.formatToDueDate(nextServiceConfig.daysValue)

            State.OK_DISTANCE ->
                viewMapper.formatToDueDistance(
                    nextServiceConfig.distanceValue,
                    nextServiceConfig.distanceUnit
                )

            State.OVERDUE -> viewMapper.getServiceOverDueText()

            else -> viewMapper.getServiceUnknownText()
        }

        // The alternative text is always computed and stored, whichever way
        // isArrangeAppointmentVisible decides.
        val serviceNotAvailableText: String =
            viewMapper.getServiceNotAvailableText()

        val warning: Boolean = nextServiceConfig.isWarning

        // Iterates the enum in declaration order. Types whose feature is hidden, or whose property
        // is invalid on the non-battery-health path, come back null and are dropped. The list must
        // be mutable because clustering reorders it in place.
        val additionalControlConfigs = VehicleServiceType.entries.mapNotNull { vehicleServiceType ->
            getServiceConfig(vehicleServiceType, status)
        }.toMutableList()
        // Must run before the state is built, because the state takes the list exactly as it
        // stands after reordering.
        doSemanticClustering(additionalControlConfigs)

        // vehicleImage is not passed here, so each rebuild starts from its default. The image
        // appears only when a load callback below copies it into the state.
        viewState.value = VehicleServiceViewState(
            nextServiceTextTop = servicePrimaryLabel,
            nextServiceTextMiddle = serviceSecondaryLabel,
            nextServiceTextBottom = serviceValue,
            nextServiceState = nextServiceConfig.state,
            isNextServiceWarning = warning,
            isArrangeAppointmentVisible = isArrangeAppointmentVisible(),
            arrangeAppointmentAlternativeText = serviceNotAvailableText,
            additionalControlConfigs = additionalControlConfigs
        )
        // Loads the image for this vehicle on every update. In right-to-left layouts it uses 320
        // degrees, which is the mirror of 40 degrees (360 minus 40).
        vehicleImageProvider.loadVehicleImage(
            status.finOrVin,
            if (localeHelper.isRtl()) {
                Degrees.DEGREES_320
            } else {
                Degrees.DEGREES_40
            },
            successCallback = { _, drawable ->
                vehicleImagesLoadedSuccessFullyCb(
                    drawable
                )
            },
            errorCallback = { _, drawable ->
                vehicleImagesLoadedErrorCb(
                    drawable
                )
            }
        )
    }

    /**
     * Ignores which key changed and rebuilds everything from the cached status. If no status has
     * arrived yet, the change is dropped and the next status update picks up the new flags anyway.
     */
    override fun onFeatureChanged(key: String) {
        // force refresh for any change
        cachedStatusForRefreshingWidgetsOnly?.let {
            onVehicleStatusUpdate(it)
        }
    }

    /**
     * A null context does nothing. The request always uses the booking-appointment contact type
     * and runs in viewModelScope, so it is cancelled if the view model is cleared first.
     */
    fun openAssistantBooking(context: Context?) {
        context?.let {
            viewModelScope.launch {
                contactServiceCoordinator.contactService(
                    context = context,
                    ctaContactSupport = CtaContactSupport.BOOKING_APPOINTMENT
                )
            }
        }
    }

    /**
     * Sorts the configs by title and keeps the brake items together,
     * inserted before the first config whose title comes after the first brake item.
     */
    private fun doSemanticClustering(additionalControlConfigs: MutableList<AdditionalControlConfig>) {
        // Only the first config of each brake type is taken. The brake items are re-inserted fluid
        // first and linings second, whatever their own titles.
        val brakeFluid =
            additionalControlConfigs.firstOrNull { it.tag == VehicleServiceType.BRAKE_FLUID }
        val brakeLinings =
            additionalControlConfigs.firstOrNull { it.tag == VehicleServiceType.BRAKE_LININGS }
        val brakeItems = listOfNotNull(brakeFluid, brakeLinings)

        // The brake rows are removed first, so the sort and the anchor search see only non-brake
        // rows.
        additionalControlConfigs.removeAll(brakeItems)
        if (additionalControlConfigs.size > 1) {
            additionalControlConfigs.sortWith(compareBy { it.title })
        }

        // Example: after removal and sorting the titles are AdBlue, Coolant, Washer, and the first
        // brake title is Brake fluid. AdBlue is not greater, Coolant is, so the anchor is 1 and
        // the result is AdBlue, Brake fluid, Brake linings, Coolant, Washer.
        val anchorIndex: Int? = if (brakeItems.isNotEmpty()) {
            additionalControlConfigs.indexOfFirst {
                brakeItems.first().title < it.title
            }
        } else {
            null
        }

        // indexOfFirst returns -1 when every remaining title sorts before the first brake title,
        // and also when the list is empty. In both cases the brake items are appended at the end.
        // With no brake items the anchor is null and nothing is inserted.
        anchorIndex?.let {
            additionalControlConfigs.addAll(
                if (it < 0) additionalControlConfigs.size else it,
                brakeItems
            )
        }
    }

    /**
     * function that set new Loaded vehicle image to vehicle image wrapper liveData when vehicle image load succeeded.
     */
    private fun vehicleImagesLoadedSuccessFullyCb(vehicleImageWrapper: VehicleImageWrapper) {
        // Reads the state at callback time and posts a copy, so the texts from the latest update
        // are kept and only the image changes. postValue allows the callback to run off the main
        // thread. If no state has been set yet, it posts null.
        val value: VehicleServiceViewState? = viewState.value
        viewState.postValue(value?.copy(vehicleImage = vehicleImageWrapper))
    }

    /**
     * @param placeHolderImageWrapper Default vehicle image to be shown when the vehicle image could not be loaded
     */
    private fun vehicleImagesLoadedErrorCb(placeHolderImageWrapper: VehicleImageWrapper) {
        // Same as the success path, but the copy carries the placeholder the loader hands back, so
        // the page still shows an image after a failed load.
        val value: VehicleServiceViewState? = viewState.value
        viewState.postValue(value?.copy(vehicleImage = placeHolderImageWrapper))
    }

    private fun getNextServiceConfig(vehicleStatus: VehicleStatus): NextServiceConfig {
        // With the next-service feature hidden, a default NextServiceConfig is returned, so the
        // service interval data is not read and the summary still gets a state to switch on.
        return if (featureVisibilityChecker.isFeatureVisible("ris-mycar-nextservice")) {
            nextServiceHelper.mapVehicleDataToNextServiceConfig(
                vehicleStatus.vehicle.serviceIntervalDistance,
                vehicleStatus.vehicle.serviceIntervalDays
            )
        } else {
            NextServiceConfig()
        }
    }

    /**
     * @param vehicleServiceType the type of the service item we need additional info for
     * @param vehicleStatus Current vehicle status
     * @return config - feature is visible and service property is not invalid
     *       null - feature is not visible or service property is invalid
     *       (an available starter battery health always gets a config)
     */
    private fun getServiceConfig(
        vehicleServiceType: VehicleServiceType,
        vehicleStatus: VehicleStatus
    ): AdditionalControlConfig? {
        // A hidden item never gets a row, whatever the vehicle reports.
        if (!featureVisibilityChecker.isVehicleServiceItemVisible(vehicleServiceType)) {
            return null
        }

        // When health availability holds, the starter battery keeps its row even for an invalid
        // property and shows it like a no-value row. Every other type, including a starter battery
        // without health availability, drops invalid items.
        return if (vehicleServiceType == VehicleServiceType.STARTER_BATTERY &&
            starterBatteryHealthAvailability.isAvailable(vehicleStatus)
        ) {
            val serviceProperty =
                getServiceProperty(serviceType = vehicleServiceType, vehicleStatus = vehicleStatus)
            when (serviceProperty) {
                is VehicleServiceProperty.Invalid, is VehicleServiceProperty.NoValue -> {
                    getNewNoValueConfig(
                        serviceType = vehicleServiceType,
                        vehicleStatus = vehicleStatus
                    )
                }
                is VehicleServiceProperty.Valid -> {
                    getNewValidConfig(
                        serviceType = vehicleServiceType,
                        validVehicleServiceProperty = serviceProperty,
                        vehicleStatus = vehicleStatus
                    )
                }
            }
        } else {
            // The non-battery-health path: Invalid removes the row, NoValue shows a placeholder
            // row, and Valid builds a full row with value and warning.
            when (
                val serviceProperty =
                    getServiceProperty(serviceType = vehicleServiceType, vehicleStatus = vehicleStatus)
            ) {
                is VehicleServiceProperty.Invalid -> null
                is VehicleServiceProperty.NoValue -> {
                    getOldNoValueConfig(
                        serviceType = vehicleServiceType,
                        vehicleStatus = vehicleStatus
                    )
                }
                is VehicleServiceProperty.Valid -> {
                    getOldValidConfig(
                        serviceType = vehicleServiceType,
                        validVehicleServiceProperty = serviceProperty,
                        vehicleStatus = vehicleStatus
                    )
                }
            }
        }
    }

    /**
     * @param serviceType the type of the service item we need property for (e.g. AdBlue, BrakeFluid, etc.)
     * @param vehicleStatus Current vehicle status
     * @return property of service taken from vehicle status
     */
    private fun getServiceProperty(
        serviceType: VehicleServiceType,
        vehicleStatus: VehicleStatus
    ): VehicleServiceProperty {
        // Four items are plain on/off warnings read from vehicleStatus.warnings, while AdBlue, the
        // starter battery and tire pressure have their own mappers. The when is exhaustive, so a
        // new enum entry must be handled here.
        return when (serviceType) {
            VehicleServiceType.AD_BLUE -> {
                getAdBlueServiceProperty(vehicleStatus)
            }

            VehicleServiceType.BRAKE_FLUID -> {
                getOnOffServiceProperty(vehicleStatus.warnings.brakeFluid)
            }

            VehicleServiceType.BRAKE_LININGS -> {
                getOnOffServiceProperty(vehicleStatus.warnings.brakeLiningWear)
            }

            VehicleServiceType.COOLANT_WATER -> {
                getOnOffServiceProperty(vehicleStatus.warnings.coolantLevelLow)
            }

            VehicleServiceType.STARTER_BATTERY -> {
                getStarterBatteryServiceProperty(vehicleStatus)
            }

            VehicleServiceType.TIRE_PRESSURE -> {
                getTirePressureProperty(vehicleStatus)
            }

            VehicleServiceType.WASHER_FLUID -> {
                getOnOffServiceProperty(vehicleStatus.warnings.washWater)
            }
        }
    }

    private fun getAdBlueServiceProperty(vehicleStatus: VehicleStatus): VehicleServiceProperty {
        // Converts the raw tank attribute first. Valid with a value becomes ValidNoUnit or
        // ValidWithUnit depending on the unit check and unit presence, valid without a value is
        // Invalid, a no-value attribute is NoValue, and anything else is Invalid.
        val property: VehicleProperty<Int, RatioUnit> = with(vehicleStatus.tank.adBlueLevel) {
            when {
                this.isValid -> when {
                    value != null && RatioUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(value!!)

                    value != null && unit != null ->
                        VehicleProperty.ValidWithUnit(value!!, unit!!)

                    else -> VehicleProperty.Invalid()
                }

                this.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
        // Only ValidWithUnit counts as valid for AdBlue, and its text comes from the view mapper.
        // ValidNoUnit falls to the else branch and is treated as Invalid, which removes the AdBlue
        // row on the non-battery-health path.
        return when (property) {
            is VehicleProperty.ValidWithUnit -> {
                VehicleServiceProperty.Valid.AdBlue(
                    viewMapper.formatAdBlueValue(property.unit)
                )
            }

            is VehicleProperty.NoValue -> {
                VehicleServiceProperty.NoValue
            }

            else -> {
                VehicleServiceProperty.Invalid
            }
        }
    }

    private fun getStarterBatteryServiceProperty(vehicleStatus: VehicleStatus): VehicleServiceProperty {
        // Each StarterBatteryState maps one to one. NO_VALUE and INVALID are the only states that
        // do not become a Valid subtype.
        return when (vehicleStatus.mapToStarterBatteryState()) {
            StarterBatteryState.GREEN -> {
                VehicleServiceProperty.Valid.StarterBattery.Green
            }

            StarterBatteryState.YELLOW -> {
                VehicleServiceProperty.Valid.StarterBattery.Yellow
            }

            StarterBatteryState.RED -> {
                VehicleServiceProperty.Valid.StarterBattery.Red
            }

            StarterBatteryState.SERVICE_DISABLED -> {
                VehicleServiceProperty.Valid.StarterBattery.ServiceDisabled
            }

            StarterBatteryState.NO_VALUE -> {
                VehicleServiceProperty.NoValue
            }

            StarterBatteryState.INVALID -> {
                VehicleServiceProperty.Invalid
            }
        }
    }

    private fun getTirePressureProperty(vehicleStatus: VehicleStatus): VehicleServiceProperty {
        // A vehicle without the drop indicator is Invalid before its tire data is read, so it gets
        // no tire row however the data looks. An invalid reported level is Invalid too. Only then
        // is the helper asked, and a null helper state means NoValue, shown as a placeholder row.
        return when { // order of conditions is important
            !vehicleCapabilitiesProvider.hasTirePressureDropIndicator() -> VehicleServiceProperty.Invalid
            vehicleStatus.warnings.tireLevelPrw.isInvalid() -> VehicleServiceProperty.Invalid
            else -> {
                when (tirePressureHelper.getTirePressureStatus(vehicleStatus).tireLevelPrwState) {
                    TirePressureFlatRunnerState.NO_WARNING -> VehicleServiceProperty.Valid.TirePressure.Normal
                    TirePressureFlatRunnerState.WARNING -> VehicleServiceProperty.Valid.TirePressure.Warning
                    TirePressureFlatRunnerState.GO_TO_WORKSHOP -> VehicleServiceProperty.Valid.TirePressure.GoToWorkshop
                    null -> VehicleServiceProperty.NoValue
                }
            }
        }
    }

    private fun getOnOffServiceProperty(
        vehicleAttribute: VehicleAttribute<OnOffState, NoUnit>
    ): VehicleServiceProperty {
        // Any valid attribute that carries a value becomes ValidNoUnit here, because the class
        // comparison compares NoUnit with itself. Valid without a value is Invalid, and a no-value
        // attribute is NoValue.
        val property: VehicleProperty<OnOffState, NoUnit> = with(vehicleAttribute) {
            when {
                this.isValid -> when {
                    value != null && NoUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(value!!)

                    value != null && unit != null ->
                        VehicleProperty.ValidWithUnit(value!!, unit!!)

                    else -> VehicleProperty.Invalid()
                }

                this.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
        // ON is the only warning; any other valid value counts as normal. A ValidWithUnit result
        // would be treated as Invalid.
        return when (property) {
            is VehicleProperty.ValidNoUnit -> {
                when (property.value) {
                    OnOffState.ON -> VehicleServiceProperty.Valid.OnOff.Warning
                    else -> VehicleServiceProperty.Valid.OnOff.Normal
                }
            }

            is VehicleProperty.NoValue -> {
                VehicleServiceProperty.NoValue
            }

            else -> {
                VehicleServiceProperty.Invalid
            }
        }
    }

    /**
     * Row for an item that reports no value. It shows the placeholder as its value, never warns,
     * and has no description line. Its info text is the general text plus the unknown-state
     * paragraph. Passing false for battery health forces an Info action, even for the starter
     * battery.
     */
    private fun getOldNoValueConfig(
        serviceType: VehicleServiceType,
        vehicleStatus: VehicleStatus
    ): AdditionalControlConfig {
        val serviceTypeLabel = getServiceTypeLabel(
            serviceType = serviceType, vehicleStatus = vehicleStatus
        )
        val serviceValue = viewMapper.getPlaceholder()
        val serviceDescription = getServiceDescription(
            serviceType = serviceType,
            isServiceStateUnknown = true,
            isServiceStateWarning = false
        )
        val action = getActionForConfig(
            serviceType = serviceType,
            serviceTypeLabel = serviceTypeLabel,
            description = serviceDescription,
            vehicleStatus = vehicleStatus,
            isStarterBatteryHealthAvailable = false
        )
        return AdditionalControlConfig(
            title = serviceTypeLabel,
            value = serviceValue,
            isWarning = false,
            action = action,
            tag = serviceType
        )
    }

    /**
     * Starter battery row used when health availability holds but the battery state maps to no
     * value or invalid. No value text is set, and the coloured health-and-charge line goes into
     * the description. The action treats health as available, so it navigates to the battery page
     * if availability still holds on re-check.
     */
    private fun getNewNoValueConfig(
        serviceType: VehicleServiceType,
        vehicleStatus: VehicleStatus
    ): AdditionalControlConfig {
        val serviceTypeLabel = getServiceTypeLabel(
            serviceType = serviceType, vehicleStatus = vehicleStatus
        )
        val serviceDescription = getServiceDescription(
            serviceType = serviceType,
            isServiceStateUnknown = false,
            isServiceStateWarning = false
        )
        // Always null, so this row carries no hint button.
        val hintBtn = getHintBtnResource()
        val action = getActionForConfig(
            serviceType = serviceType,
            serviceTypeLabel = serviceTypeLabel,
            description = serviceDescription,
            vehicleStatus = vehicleStatus,
            isStarterBatteryHealthAvailable = true
        )
        return AdditionalControlConfig(
            title = serviceTypeLabel,
            description = getDescriptionForConfig(
                serviceType = serviceType,
                vehicleStatus = vehicleStatus,
                isStarterBatteryHealthAvailable = true
            ),
            isWarning = false,
            action = action,
            tag = serviceType,
            hintBtnResource = hintBtn
        )
    }

    /**
     * Row for a valid property on the non-battery-health path, with value text, warning flag and
     * info text. Health availability is taken from the vehicle's own starterBatteryHealth
     * attribute. It only matters for the starter battery, where the action and the description
     * also require the availability check.
     */
    private fun getOldValidConfig(
        serviceType: VehicleServiceType,
        validVehicleServiceProperty: VehicleServiceProperty.Valid,
        vehicleStatus: VehicleStatus
    ): AdditionalControlConfig {
        val starterBatteryHealth: VehicleProperty<BatteryHealthState, NoUnit> =
            vehicleStatus.vehicle.starterBatteryHealth.let {
                when {
                    it.isValid -> when {
                        it.value != null && NoUnit::class.java == NoUnit::class.java ->
                            VehicleProperty.ValidNoUnit(it.value!!)

                        it.value != null && it.unit != null ->
                            VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)

                        else -> VehicleProperty.Invalid()
                    }

                    it.isNoValue -> VehicleProperty.NoValue()
                    else -> VehicleProperty.Invalid()
                }
            }
        // Only ValidNoUnit counts. Because the class comparison above is NoUnit against NoUnit,
        // any valid health attribute that carries a value lands there.
        val isStarterBatteryHealthAvailable = starterBatteryHealth is VehicleProperty.ValidNoUnit

        val serviceTypeLabel = getServiceTypeLabel(
            serviceType = serviceType, vehicleStatus = vehicleStatus
        )
        val serviceValue = getServiceValue(
            serviceType = serviceType, validVehicleServiceProperty = validVehicleServiceProperty
        )
        val isServiceStateWarning = getServiceWarning(
            serviceType = serviceType, property = validVehicleServiceProperty
        )
        val serviceDescription = getServiceDescription(
            serviceType = serviceType,
            isServiceStateUnknown = false,
            isServiceStateWarning = isServiceStateWarning,
            property = validVehicleServiceProperty
        )
        val action = getActionForConfig(
            serviceType = serviceType,
            serviceTypeLabel = serviceTypeLabel,
            description = serviceDescription,
            vehicleStatus = vehicleStatus,
            isStarterBatteryHealthAvailable = isStarterBatteryHealthAvailable
        )
        return AdditionalControlConfig(
            title = serviceTypeLabel,
            value = serviceValue,
            isWarning = isServiceStateWarning,
            action = action,
            tag = serviceType,
            description = getDescriptionForConfig(
                serviceType = serviceType,
                vehicleStatus = vehicleStatus,
                isStarterBatteryHealthAvailable = isStarterBatteryHealthAvailable
            )
        )
    }

    /**
     * Valid starter battery row on the health-based path. It has no value text; the state shows
     * through the warning flag and the coloured description. Health is passed as available to both
     * the action and the description.
     */
    private fun getNewValidConfig(
        serviceType: VehicleServiceType,
        validVehicleServiceProperty: VehicleServiceProperty.Valid,
        vehicleStatus: VehicleStatus
    ): AdditionalControlConfig {
        val serviceTypeLabel = getServiceTypeLabel(
            serviceType = serviceType, vehicleStatus = vehicleStatus
        )
        val isServiceStateWarning = getServiceWarning(
            serviceType = serviceType, property = validVehicleServiceProperty
        )
        val serviceDescription = getServiceDescription(
            serviceType = serviceType,
            isServiceStateUnknown = false,
            isServiceStateWarning = isServiceStateWarning,
            property = validVehicleServiceProperty
        )
        val hintBtn = getHintBtnResource()
        val action = getActionForConfig(
            serviceType = serviceType,
            serviceTypeLabel = serviceTypeLabel,
            description = serviceDescription,
            vehicleStatus = vehicleStatus,
            isStarterBatteryHealthAvailable = true
        )
        return AdditionalControlConfig(
            title = serviceTypeLabel,
            description = getDescriptionForConfig(
                serviceType = serviceType,
                vehicleStatus = vehicleStatus,
                isStarterBatteryHealthAvailable = true
            ),
            isWarning = isServiceStateWarning,
            action = action,
            tag = serviceType,
            hintBtnResource = hintBtn
        )
    }

    /**
     * Only the starter battery gets a description line, and only when both the passed flag and a
     * fresh availability check hold. Every other type returns null, which leaves the row without a
     * description.
     */
    private fun getDescriptionForConfig(
        serviceType: VehicleServiceType,
        vehicleStatus: VehicleStatus,
        isStarterBatteryHealthAvailable: Boolean
    ): SpannableString? {
        return when (serviceType) {
            VehicleServiceType.AD_BLUE,
            VehicleServiceType.BRAKE_FLUID,
            VehicleServiceType.BRAKE_LININGS,
            VehicleServiceType.COOLANT_WATER,
            VehicleServiceType.TIRE_PRESSURE,
            VehicleServiceType.WASHER_FLUID,
            -> null

            VehicleServiceType.STARTER_BATTERY -> {
                if (isStarterBatteryHealthAvailable &&
                    starterBatteryHealthAvailability.isAvailable(vehicleStatus)
                ) {
                    getDescriptionForBatteryConfig(
                        healthState = vehicleStatus.vehicle.starterBatteryHealth,
                        batteryState = vehicleStatus.vehicle.starterBatteryState
                    )
                } else {
                    null
                }
            }
        }
    }

    private fun getDescriptionForBatteryConfig(
        healthState: VehicleAttribute<BatteryHealthState, NoUnit>,
        batteryState: VehicleAttribute<BatteryState, NoUnit>
    ): SpannableString {
        // Each helper returns a text and the colour span for that text. Health comes first and
        // charge state second in the combined line.
        val healthValues = getHealthValues(healthState)
        val stateValues = getStateValues(batteryState)

        // Concatenate health and state values
        val text = "${healthValues.first}${viewMapper.getSeparatorWithSpace()}${stateValues.first}"

        // Example: a health text of length 4 gets a span over indices 0 up to 5, and the state
        // span starts at 6. The offsets therefore depend on the separator putting exactly two
        // characters before the state text; a different separator length shifts where each colour
        // begins.
        val spannableString = SpannableString(text)

        // Apply the color for health
        spannableString.setSpan(
            healthValues.second,
            0,
            healthValues.first.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply the color for state
        spannableString.setSpan(
            stateValues.second,
            healthValues.first.length + 2, // Because of space
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Returns the charge text and its colour. Only RED and SERVICE_DISABLED are red, and
     * VEHICLE_NOT_AVAILABLE shows the same charged text as GREEN. An invalid or no-value attribute
     * gives the grey calculation-not-yet-possible text.
     */
    private fun getStateValues(batteryState: VehicleAttribute<BatteryState, NoUnit>): Pair<String, ForegroundColorSpan> {
        val property: VehicleProperty<BatteryState, NoUnit> = with(batteryState) {
            when {
                this.isValid -> when {
                    value != null && NoUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(value!!)

                    value != null && unit != null ->
                        VehicleProperty.ValidWithUnit(value!!, unit!!)

                    else -> VehicleProperty.Invalid()
                }

                this.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
        return when (property) {
            is VehicleProperty.Invalid,
            is VehicleProperty.NoValue,
            -> {
                Pair(
                    viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(),
                    ForegroundColorSpan(viewMapper.getGreyColor())
                )
            }

            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.ValidWithUnit,
            -> {
                // Switches on the raw attribute value rather than the converted property, so a
                // null value and UNKNOWN are handled together with the same grey text as the
                // invalid case.
                when (batteryState.value) {
                    null,
                    BatteryState.UNKNOWN,
                    -> Pair(
                        viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(),
                        ForegroundColorSpan(viewMapper.getGreyColor())
                    )

                    BatteryState.VEHICLE_NOT_AVAILABLE,
                    BatteryState.GREEN,
                    -> Pair(
                        viewMapper.getStarterBatteryValueCharged(),
                        ForegroundColorSpan(viewMapper.getGreyColor())
                    )

                    BatteryState.YELLOW -> {
                        Pair(
                            viewMapper.getStarterBatteryValuePartiallyCharged(),
                            ForegroundColorSpan(viewMapper.getGreyColor())
                        )
                    }

                    BatteryState.RED -> {
                        Pair(
                            viewMapper.getStarterBatteryValueVeryLow(),
                            ForegroundColorSpan(viewMapper.getRedColor())
                        )
                    }

                    BatteryState.SERVICE_DISABLED -> {
                        Pair(
                            viewMapper.getStarterBatteryValueLow(), ForegroundColorSpan(viewMapper.getRedColor())
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the health text and its colour. An invalid or no-value attribute shows a grey dash.
     * BATTERY_RED_STATE is the only red case, and yellow health shows the same good text as green
     * health and a changed battery.
     */
    private fun getHealthValues(healthState: VehicleAttribute<BatteryHealthState, NoUnit>): Pair<String, ForegroundColorSpan>{
        val property: VehicleProperty<BatteryHealthState, NoUnit> = with(healthState) {
            when {
                this.isValid -> when {
                    value != null && NoUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(value!!)

                    value != null && unit != null ->
                        VehicleProperty.ValidWithUnit(value!!, unit!!)

                    else -> VehicleProperty.Invalid()
                }

                this.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
        return when (property) {
            is VehicleProperty.Invalid,
            is VehicleProperty.NoValue,
            -> Pair("-", ForegroundColorSpan(viewMapper.getGreyColor()))

            is VehicleProperty.ValidNoUnit,
            is VehicleProperty.ValidWithUnit,
            -> {
                // Switches on the raw attribute value, so null is handled with the
                // evaluation-failure states and shows the no-value text.
                when (healthState.value) {
                    BatteryHealthState.UNKNOWN,
                    null,
                    BatteryHealthState.NO_EVALUATION_POSSIBLE,
                    BatteryHealthState.TECHNICAL_LIMITATION_FROM_VEHICLE,
                    BatteryHealthState.GENERAL_TECHNICAL_ERROR,
                    BatteryHealthState.GENERAL_PROCESS_ERROR,
                    -> Pair(
                        viewMapper.getStarterBatteryHealthStateNoValue(),
                        ForegroundColorSpan(viewMapper.getGreyColor())
                    )

                    BatteryHealthState.BATTERY_GREEN_STATE,
                    BatteryHealthState.BATTERY_YELLOW_STATE,
                    BatteryHealthState.BATTERY_CHANGED,
                    -> {
                        Pair(
                            viewMapper.getStarterBatteryHealthStateGood(),
                            ForegroundColorSpan(viewMapper.getGreyColor())
                        )
                    }

                    BatteryHealthState.BATTERY_RED_STATE -> {
                        Pair(
                            viewMapper.getStarterBatteryValueCritical(),
                            ForegroundColorSpan(viewMapper.getRedColor())
                        )
                    }

                    BatteryHealthState.ISSUE_WITH_DATA_EVALUATION,
                    BatteryHealthState.BATTERY_HEALTH_CANNOT_BE_CALCULATED,
                    -> Pair(
                        viewMapper.getStarterBatteryHealthStateCalculationNotYetPossible(),
                        ForegroundColorSpan(viewMapper.getGreyColor())
                    )

                    BatteryHealthState.NO_MB_ORIGINAL_BATTERY -> Pair(
                        viewMapper.getStarterBatteryHealthStateDisplayNotPossible(),
                        ForegroundColorSpan(viewMapper.getGreyColor())
                    )
                }
            }
        }
    }

    /**
     * Only the starter battery can get a Next action, and only when both the flag and a fresh
     * availability check hold. Every other case gets an Info action that shows the label and the
     * description and tracks the click for its type.
     */
    private fun getActionForConfig(
        serviceType: VehicleServiceType,
        serviceTypeLabel: String,
        description: String,
        vehicleStatus: VehicleStatus,
        isStarterBatteryHealthAvailable: Boolean
    ): AdditionalControlConfig.Action {
        return if (
            serviceType == VehicleServiceType.STARTER_BATTERY &&
            isStarterBatteryHealthAvailable &&
            starterBatteryHealthAvailability.isAvailable(vehicleStatus)
        ) {
            // Tracks the link-out event, then queues navigation to the battery health and charging
            // page opened as a sub leaf page.
            AdditionalControlConfig.Action.Next {
                VehicleServiceEvent.ServiceBatteryCheckStatusLinkoutClicked.trackEvent()
                commandQueue.send(
                    Command.Navigation.LeafPage.BatteryHealthAndCharging(asSubLeafPage = true)
                )
            }
        } else {
            AdditionalControlConfig.Action.Info(
                title = serviceTypeLabel,
                content = description
            ) {
                trackInfoButtonClick(serviceType)
            }
        }
    }

    @Suppress("ComplexMethod")
    private fun trackInfoButtonClick(serviceType: VehicleServiceType) = when (serviceType) {
        VehicleServiceType.AD_BLUE -> {
            VehicleServiceEvent.ServiceInfoButtonClicked(VehicleServiceEvent.LinkNameType.LINK_NAME_ADBLUE)
        }

        VehicleServiceType.BRAKE_FLUID -> {
            VehicleServiceEvent.ServiceInfoButtonClicked(VehicleServiceEvent.LinkNameType.LINK_NAME_BRAKE_FLUID)
        }

        VehicleServiceType.BRAKE_LININGS -> {
            VehicleServiceEvent.ServiceInfoButtonClicked(VehicleServiceEvent.LinkNameType.LINK_NAME_BRAKE_LINING_WEAR)
        }

        VehicleServiceType.COOLANT_WATER -> {
            VehicleServiceEvent.ServiceInfoButtonClicked(VehicleServiceEvent.LinkNameType.LINK_NAME_COOLANT)
        }

        VehicleServiceType.STARTER_BATTERY -> {
            VehicleServiceEvent.ServiceInfoButtonClicked(VehicleServiceEvent.LinkNameType.LINK_NAME_12V_BATTERY)
        }

        VehicleServiceType.TIRE_PRESSURE -> {
            VehicleServiceEvent.ServiceInfoButtonClicked(VehicleServiceEvent.LinkNameType.LINK_NAME_TIRE_PRESSURE)
        }

        VehicleServiceType.WASHER_FLUID -> {
            VehicleServiceEvent.ServiceInfoButtonClicked(VehicleServiceEvent.LinkNameType.LINK_NAME_WASHER_FLUID)
        }
    }?.trackEvent()

    @Suppress("KotlinConstantConditions")
    private fun getServiceTypeLabel(
        serviceType: VehicleServiceType,
        vehicleStatus: VehicleStatus
    ): String = when (serviceType) {
        VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueLabel()
        VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidLabel()
        VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearLabel()
        VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelLabel()
        VehicleServiceType.STARTER_BATTERY -> viewMapper.getStarterBatteryLabel(
            isNew = starterBatteryHealthAvailability.isAvailable(vehicleStatus)
        )
        VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureLabel()
        VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidLabel()
    }

    @Suppress("KotlinConstantConditions")
    private fun getServiceValue(
        serviceType: VehicleServiceType,
        validVehicleServiceProperty: VehicleServiceProperty.Valid?
    ): String = when (validVehicleServiceProperty) {
        is VehicleServiceProperty.Valid.AdBlue -> {
            validVehicleServiceProperty.value
        }
        is VehicleServiceProperty.Valid.StarterBattery -> {
            getStarterBatteryValue(validVehicleServiceProperty)
        }
        is VehicleServiceProperty.Valid.TirePressure.Normal -> {
            viewMapper.getTirePressureValueOk()
        }
        is VehicleServiceProperty.Valid.TirePressure.Warning -> {
            viewMapper.getTirePressureValueWarning()
        }
        is VehicleServiceProperty.Valid.TirePressure.GoToWorkshop -> {
            viewMapper.getTirePressureValueGotoWorkshop()
        }
        is VehicleServiceProperty.Valid.OnOff.Normal -> {
            when (serviceType) {
                VehicleServiceType.BRAKE_FLUID -> {
                    viewMapper.getBrakeFluidValueOk()
                }

                VehicleServiceType.BRAKE_LININGS -> {
                    viewMapper.getBrakeLiningWearValueOk()
                }

                VehicleServiceType.COOLANT_WATER -> {
                    viewMapper.getCoolantLevelValueOk()
                }

                VehicleServiceType.WASHER_FLUID -> {
                    viewMapper.getWasherFluidValueOk()
                }

                else -> {
                    // Logs a warning and shows an empty value instead of failing, if an on/off
                    // property ever arrives with a non-on/off type.
                    MyStarLogger.w("Shouldn't happen, as AD_BLUE, STARTER_BATTERY and TIRE_PRESSURE are already covered")
                    ""
                }
            }
        }
        is VehicleServiceProperty.Valid.OnOff.Warning -> {
            when (serviceType) {
                VehicleServiceType.BRAKE_FLUID -> {
                    viewMapper.getBrakeFluidValueWarning()
                }

                VehicleServiceType.BRAKE_LININGS -> {
                    viewMapper.getBrakeLiningWearValueWarning()
                }

                VehicleServiceType.COOLANT_WATER -> {
                    viewMapper.getCoolantLevelValueWarning()
                }

                VehicleServiceType.WASHER_FLUID -> {
                    viewMapper.getWasherFluidValueWarning()
                }

                else -> {
                    // Same fallback as the normal branch: a warning log and an empty value.
                    MyStarLogger.w("Shouldn't happen, as AD_BLUE, STARTER_BATTERY and TIRE_PRESSURE are already covered")
                    ""
                }
            }
        }
        null -> "-"
    }

    /**
     * Maps each valid battery subtype to its value text. Green is charged, Yellow is partially
     * charged, Red is the discharged text and ServiceDisabled is the low text.
     */
    private fun getStarterBatteryValue(
        validVehicleServiceProperty: VehicleServiceProperty.Valid.StarterBattery
    ): String = when (validVehicleServiceProperty) {
        is VehicleServiceProperty.Valid.StarterBattery.Green -> viewMapper.getStarterBatteryValueCharged()
        is VehicleServiceProperty.Valid.StarterBattery.Yellow -> {
            viewMapper.getStarterBatteryValuePartiallyCharged()
        }
        is VehicleServiceProperty.Valid.StarterBattery.ServiceDisabled -> {
            val text = viewMapper.getStarterBatteryValueLow()
            // Only the text of this SpannableString is returned, so the red span does not reach
            // the row value.
            val spanText = SpannableString(text).apply {
                setSpan(ForegroundColorSpan(Color.RED), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spanText.toString()
        }
        is VehicleServiceProperty.Valid.StarterBattery.Red -> viewMapper.getStarterBatteryValueDischarged()
    }

    /**
     * AdBlue never warns. Tire pressure warns for Warning and GoToWorkshop, and the starter
     * battery for Red and ServiceDisabled, matched by equality against those two objects. The
     * on/off items warn only for OnOff.Warning.
     */
    private fun getServiceWarning(
        serviceType: VehicleServiceType,
        property: VehicleServiceProperty.Valid
    ): Boolean {
        return when (serviceType) {
            VehicleServiceType.AD_BLUE -> {
                false
            }

            VehicleServiceType.TIRE_PRESSURE -> {
                property !is VehicleServiceProperty.Valid.TirePressure.Normal
            }

            VehicleServiceType.STARTER_BATTERY -> {
                listOf(
                    VehicleServiceProperty.Valid.StarterBattery.Red,
                    VehicleServiceProperty.Valid.StarterBattery.ServiceDisabled
                ).contains(property)
            }

            else -> {
                property is VehicleServiceProperty.Valid.OnOff.Warning
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    private fun getServiceDescription(
        serviceType: VehicleServiceType,
        isServiceStateUnknown: Boolean,
        isServiceStateWarning: Boolean,
        property: VehicleServiceProperty.Valid? = null
    ): String {
        // A custom property-based description from the service descriptor takes precedence
        serviceType.serviceDescriptor?.getServiceDescription(
            serviceType = serviceType,
            isServiceStateUnknown = isServiceStateUnknown,
            isServiceStateWarning = isServiceStateWarning,
            property = property,
            viewMapper = viewMapper
        )?.let {
            return it
        }

        // Builds the general text, then appends at most one extra paragraph after a blank line,
        // checked in this order: unknown state, yellow starter battery, warning. Example: a brake
        // fluid warning gives the general brake fluid text, two newlines, then the brake fluid
        // warning text.
        val description = StringBuilder(
            when (serviceType) {
                VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueInfoGeneral()
                VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoGeneral()
                VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoGeneral()
                VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoGeneral()
                VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoGeneral()
                VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidInfoGeneral()
                // starter battery not supported here
                else -> viewMapper.getEmptyString()
            }
        )

        if (isServiceStateUnknown) {
            description.append("\n\n")
            description.append(
                when (serviceType) {
                    VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueInfoUnknown()
                    VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoUnknown()
                    VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoUnknown()
                    VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoUnknown()
                    VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoUnknown()
                    VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidInfoUnknown()
                    // starter battery not supported here
                    else -> viewMapper.getEmptyString()
                }
            )
        } else if (property is VehicleServiceProperty.Valid.StarterBattery.Yellow) {
            // A yellow battery is not a warning, since getServiceWarning counts only Red and
            // ServiceDisabled. So this branch is the only way its extra advice is added.
            description
                .append("\n\n")
                .append(viewMapper.getStarterBatteryYellowInfo())
        } else if (isServiceStateWarning) {
            description.append("\n\n")
            description.append(
                when (serviceType) {
                    VehicleServiceType.AD_BLUE -> viewMapper.getAdBlueInfoWarning()
                    VehicleServiceType.BRAKE_FLUID -> viewMapper.getBrakeFluidInfoWarning()
                    VehicleServiceType.BRAKE_LININGS -> viewMapper.getBrakeLiningWearInfoWarning()
                    VehicleServiceType.COOLANT_WATER -> viewMapper.getCoolantLevelInfoWarning()
                    VehicleServiceType.TIRE_PRESSURE -> viewMapper.getTirePressureInfoWarning()
                    VehicleServiceType.WASHER_FLUID -> viewMapper.getWasherFluidInfoWarning()
                    // starter battery not supported here
                    else -> viewMapper.getEmptyString()
                }
            )
        }
        return description.toString()
    }

    /**
     * Shown only when the coordinator's contact action is booking and at least one of the two
     * flags is on. The second flag is not among the registered keys, so a change to it alone does
     * not trigger onFeatureChanged.
     */
    fun isArrangeAppointmentVisible() = isBookingCtaSupported() &&
        (
            featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleservice-arrangeappointment") ||
                featureVisibilityChecker.isFeatureVisible("ris-mystar-service-leafpage-schedule-service-button")
            )

    /**
     * Passes true to getAction; booking counts as supported only when the returned action equals
     * BOOKING_APPOINTMENT.
     */
    private fun isBookingCtaSupported() =
        contactServiceCoordinator.getAction(true) == CtaContactSupport.BOOKING_APPOINTMENT

    /**
     * Always null, so rows built by the health-based battery paths carry no hint button resource.
     */
    private fun getHintBtnResource(): Int? = null
    /**
     * Last status seen. It stays null until the first update, so until then onFeatureChanged does
     * nothing.
     */
    private var cachedStatusForRefreshingWidgetsOnly: VehicleStatus? = null
}
