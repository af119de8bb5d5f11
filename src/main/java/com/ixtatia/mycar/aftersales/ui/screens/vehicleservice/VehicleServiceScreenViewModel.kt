/*
 * Builds and holds the state of the vehicle service screen from a car-status flow and, when a
 * feature flag allows, from a booking-items flow. In init it registers for feature keys and starts
 * the collectors: each car-status emission rebuilds the car-health control configs through
 * onStateChange, and each non-null one also reloads the service status items, reminder flag, info
 * note and CTA type through fetchServiceStatusData. Each car-health type passes feature gates, is
 * resolved to a CarHealthProperty, and is then rendered through an "old" or a "new" config
 * builder. All writes go through setState and copy the current state, so each collector only
 * overwrites its own fields. User actions send navigation params, emit the HV battery popup event
 * or contact service, and several also send tracking events.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import android.content.Context
import android.text.SpannableString

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.data.domain.utils.services.AftersalesServiceIds
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewService
import com.ixtatia.mycar.aftersales.ui.screens.common.tracking.VehicleMaintenanceCtaTrackingEvent
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.AD_BLUE
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.BRAKE_FLUID
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.BRAKE_LININGS
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.COOLANT_WATER
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.HV_BATTERY
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.HV_BATTERY_CALIBRATION
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.STARTER_BATTERY
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.TIRE_PRESSURE
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType.WASHER_FLUID
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.NextServiceFallbackDialog
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusViewMapper.ServiceContractStatusToView
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusViewMapper.ServiceStatusToView
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.VehicleServiceEvent
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.tracking.trackButtonClick
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.aftersales.utils.tracking.toTrackingStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.safeLet
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * Implements OnFeatureChangedListener, so a change to any registered flag rebuilds the car-health
 * items. The class and navigation are open, and updateState is protected, so subclasses can change
 * CTA handling, navigation and state.
 */
internal open class VehicleServiceScreenViewModel(
    private val carStatusManager: CarStatusManager,
    private val vehicleServicesFeatures: VehicleServicesFeatures,
    private val vehicleServiceAftersalesFactory: VehicleServiceAftersalesFactory,
    private val vehicleServiceStatusFactory: VehicleServiceStatusFactory,
    private val vehicleServiceBatteryFactory: VehicleServiceBatteryFactory,
    private val vehicleServiceCarHealthFactory: VehicleServiceCarHealthFactory,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val aftersalesServiceIds: AftersalesServiceIds,
    private val vehicleServiceViewMapper: VehicleServiceViewMapper,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val aftersalesBookingProvider: AftersalesBookingProvider,
    private val bookedAppointmentOverviewViewService: BookedAppointmentOverviewViewService,
    open val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),
) : ViewModel(), OnFeatureChangedListener, DefaultLifecycleObserver {

    /**
     * Reads the flow's current value on every access rather than keeping a copy. It can be null
     * before the first status arrives.
     */
    private val carStatus
        get() = carStatusManager.carStatusFlow.value

    /**
     * Carries the valid HV battery property out of the view model when the HV battery info action
     * is tapped; see getActionForConfig.
     */
    val hvBatteryHealthPopupEvent = MutableLiveEvent<CarHealthProperty.Valid.HvBattery>()

    /**
     * Compose state, so composables that read state recompose when it changes. isLoading starts
     * true and is set to false only in fetchServiceStatusData, so the screen stays loading until
     * the first non-null car status has been processed.
     */
    private val stateHolder = mutableStateOf(VehicleServiceScreenViewState(isLoading = true))
    val state: VehicleServiceScreenViewState
        get() = stateHolder.value
    /**
     * Worked out again on every access, using whether the arrange-appointment flag is visible at
     * that moment, so later reads see flag changes.
     */
    private val ctaType get() = contactServiceCoordinator.getAction(featureChecker.isFeatureVisible(ARRANGE_APPOINTMENT_FEATURE))

    /**
     * Called only once, in init, so whether booking items are collected is decided when the view
     * model is built.
     */
    private fun isBookingAppointmentsFeatureEnabled(): Boolean =
        featureChecker.isFeatureVisible(BOOKING_APPOINTMENTS_FEATURE)

    init {
        // This key list must match the one in onCleared, or a listener registration would stay
        // behind after the view model is cleared.
        registerForFeatureKeys(
            BRAKE_FLUID_FEATURE,
            BRAKE_LININGS_FEATURE,
            COOLANT_FLUID_FEATURE,
            NEXT_SERVICE_FEATURE,
            STARTER_BATTERY_FEATURE,
            TIRE_PRESSURE_FEATURE,
            ARRANGE_APPOINTMENT_FEATURE,
            WASHER_FLUID_FEATURE,
            BOOKING_APPOINTMENTS_FEATURE,
        )
        // The parent coroutine starts one child per flow, so car status and bookings are collected
        // concurrently, and both are cancelled together with viewModelScope.
        viewModelScope.launch {
            launch {
                // onEach runs for every emission, null included, so a null status clears the
                // health items to an empty list. collectLatest cancels an unfinished
                // fetchServiceStatusData when a newer status arrives. A null status skips the
                // fetch, so the previous service status items stay in place.
                carStatusManager.carStatusFlow
                    .onEach { onStateChange(it) }
                    .collectLatest { it?.let { carStatus -> fetchServiceStatusData(carStatus) } }
            }

            if (isBookingAppointmentsFeatureEnabled()) {
                launch {
                    // A null emission is turned into an empty list, so the overview is rebuilt as
                    // empty rather than keeping stale bookings.
                    aftersalesBookingProvider.bookingItemsFlow
                        .collectLatest { onBookingAppointments(it.orEmpty()) }
                }
            }
        }
    }

    /**
     * The single place where stateHolder is written; both onStateChange and fetchServiceStatusData
     * copy the current state before writing it back here.
     */
    private fun setState(state: VehicleServiceScreenViewState) {
        stateHolder.value = state
    }

    override fun onCleared() {
        super.onCleared()
        // Removes exactly the keys registered in init.
        unregisterForFeatureKeys(
            BRAKE_FLUID_FEATURE,
            BRAKE_LININGS_FEATURE,
            COOLANT_FLUID_FEATURE,
            NEXT_SERVICE_FEATURE,
            STARTER_BATTERY_FEATURE,
            TIRE_PRESSURE_FEATURE,
            ARRANGE_APPOINTMENT_FEATURE,
            WASHER_FLUID_FEATURE,
            BOOKING_APPOINTMENTS_FEATURE,
        )
    }

    /**
     * The key is ignored: any flag change rebuilds only the car-health items from the current car
     * status. Service status items and the stored bookAppointmentType keep their values until the
     * next non-null car status runs fetchServiceStatusData.
     */
    override fun onFeatureChanged(key: String) {
        viewModelScope.launch {
            onStateChange(carStatus)
        }
    }

    /**
     * Changes only additionalControlConfigs. A null car status, or one without a nested vehicle
     * status, gives an empty list; otherwise the configs from getCarHealthItems are grouped by
     * doSemanticClustering.
     */
    internal fun onStateChange(carStatus: CarStatus?) {
        val carHealthItems: List<AdditionalControlConfig> =
            getCarHealthItems(carStatus)?.let { vehicleServiceCarHealthFactory.doSemanticClustering(it) } ?: emptyList()
        setState(
            state.copy(
                additionalControlConfigs = carHealthItems,
            )
        )
    }

    /**
     * The steps depend on one another: the reminder flag is computed from the status items, and
     * the info note from the reminder flag. The CTA type is read once, so the stored
     * bookAppointmentType comes from a single evaluation.
     */
    internal suspend fun fetchServiceStatusData(carStatus: CarStatus) {
        val ctaType = ctaType
        val vehicleServiceStatusItems = vehicleServiceAftersalesFactory.getServicesStatus(carStatus)
        val shouldShowMaintenanceServiceReminder =
            shouldShowMaintenanceServiceReminder(vehicleServiceStatusItems)
        val mobiloInfoNote =
            getMobiloInfoNote(shouldShowMaintenanceServiceReminder, vehicleServiceStatusItems)
        setState(
            state.copy(
                isLoading = false,
                isMaintenanceServiceReminderActive = shouldShowMaintenanceServiceReminder,
                mobiloInfoNote = mobiloInfoNote,
                vehicleStatusItems = vehicleServiceStatusItems,
                bookAppointmentType = ctaType
            )
        )
    }

    /**
     * Booking items are shown in read-only form: showActionButtons is false, so the overview is
     * built without action buttons.
     */
    internal fun onBookingAppointments(bookingItem: List<BookingItem>) {
        val viewState = bookedAppointmentOverviewViewService.getViewState(
            bookingItems = bookingItem,
            showActionButtons = false
        )

        setState(
            state.copy(bookedAppointmentViewState = viewState)
        )
    }

    /**
     * Tracking runs first and for every type. Each type except NEXT_SERVICE_FALLBACK maps to a
     * page destination; the fallback type maps to null, so no navigation is sent for it.
     * Navigation bundles here are always created with true.
     */
    fun onServiceStatus(serviceStatusItem: ServiceStatusItem) {
        trackServiceStatusClick(serviceStatusItem)
        when (serviceStatusItem.type) {
            ServiceStatusType.NEXT_GENERAL_INSPECTION -> NavigationDestination.LEGAL_INSPECTION_PAGE.destinationString
            ServiceStatusType.MAINTENANCE -> NavigationDestination.MAINTENANCE_PAGE.destinationString
            ServiceStatusType.MOBILO -> NavigationDestination.MOBILO_PAGE.destinationString
            ServiceStatusType.WARRANTY -> NavigationDestination.WARRANTY_PAGE.destinationString
            ServiceStatusType.NEXT_SERVICE_FALLBACK -> null
        }?.let {
            navigation.send(NavigationParams(destination = it, bundle = VehicleServiceScreen.createNavigationBundle(true)))
        }
    }

    /**
     * contactService is called before trackCtaClick inside the coroutine, so the click is tracked
     * only after that call returns. If it throws, nothing is tracked.
     */
    open fun onBookAppointmentType(context: Context, buttonActionType: CtaContactSupport) {
        viewModelScope.launch {
            contactServiceCoordinator.contactService(context, buttonActionType)
            trackCtaClick(buttonActionType)
        }
    }

    /**
     * The reminder click is tracked right away, before the coroutine that opens the maintenance
     * service screen starts.
     */
    fun onMaintenanceActivateService(context: Context) {
        VehicleServiceEvent.ServiceMaintenanceServiceReminderClicked().trackEvent()
        viewModelScope.launch {
            aftersalesServiceIds.openMaintenanceServiceScreen(context = context)
        }
    }

    /**
     * The when over CtaContactSupport has no else branch, so a new enum value will not compile
     * until it is given a tracking event.
     */
    private fun trackCtaClick(cta: CtaContactSupport) {
        val leafPage = VehicleMaintenanceCtaTrackingEvent.LeafPage.VEHICLE_SERVICE
        val event = when (cta) {
            CtaContactSupport.BOOKING_APPOINTMENT -> VehicleMaintenanceCtaTrackingEvent.BookAnAppointmentClick(leafPage)
            CtaContactSupport.CONTACT_PARTNER_DEALER -> VehicleMaintenanceCtaTrackingEvent.ContactServicePartnerClick(leafPage)
            CtaContactSupport.CONTACT_SUPPORT -> VehicleMaintenanceCtaTrackingEvent.ContactAssistanceCenterClick(leafPage)
        }
        event.trackEvent()
    }

    /**
     * The maintenance service reminder is shown only while no maintenance service is activated,
     * one is still possible to activate and a maintenance status item is present.
     */
    private fun shouldShowMaintenanceServiceReminder(serviceStatusList: List<ServiceStatusItem>) =
        !aftersalesServiceIds.isAnyMaintenanceServiceActivated() &&
            aftersalesServiceIds.isAnyMaintenanceServicePossibleToActivate() &&
            serviceStatusList.any { it.type == ServiceStatusType.MAINTENANCE }

    /**
     * Example: if the reminder is active, the result is null whatever the items are. Otherwise the
     * first MOBILO item is taken. A contract status of EXPIRED gives the expired note, NO_INFO
     * gives the no-info note, and every other status gives null. A ServiceStatusToView status or a
     * missing item also gives null.
     */
    private fun getMobiloInfoNote(
        isMaintenanceServiceReminderActive: Boolean,
        serviceStatusList: List<ServiceStatusItem>
    ): String? {
        return when {
            isMaintenanceServiceReminderActive -> null
            else -> {
                val mobiloStatusItem = serviceStatusList.find { it.type == ServiceStatusType.MOBILO }
                when (val status = mobiloStatusItem?.status) {
                    is ServiceContractStatusToView -> when (status.value) {
                        ServiceContractStatus.EXPIRED -> vehicleServiceViewMapper.getMobiloExpiredInfoNote()
                        ServiceContractStatus.NO_INFO -> vehicleServiceViewMapper.getMobiloNoInfoInfoNote()
                        ServiceContractStatus.ACTIVE,
                        ServiceContractStatus.EXPIRE_SOON,
                        ServiceContractStatus.DISABLED,
                        ServiceContractStatus.UNKNOWN_DEFAULT_API,
                        -> null
                    }
                    is ServiceStatusToView,
                    null,
                    -> null
                }
            }
        }
    }

    /**
     * ctaType is read once here, and the resulting flag is captured by the button lambda, so the
     * description, the button text and the contact action always agree, even if the flags change
     * while the dialog is open.
     */
    fun getNextServiceFallbackDialog(context: Context): NextServiceFallbackDialog {
        val isServicePartnerCtaAvailable =
            ctaType in listOf(CtaContactSupport.BOOKING_APPOINTMENT, CtaContactSupport.CONTACT_PARTNER_DEALER)

        val description = if (isServicePartnerCtaAvailable) {
            vehicleServiceViewMapper.getNextServiceFallbackServicePartnerDescription()
        } else {
            vehicleServiceViewMapper.getNextServiceFallbackSupportDescription()
        }

        val buttonActionText = if (isServicePartnerCtaAvailable) {
            vehicleServiceViewMapper.getNextServiceFallbackServicePartnerActionText()
        } else {
            vehicleServiceViewMapper.getNextServiceFallbackSupportActionText()
        }

        return NextServiceFallbackDialog(
            title = vehicleServiceViewMapper.getNextServiceFallbackDialogTitle(),
            message = description,
            contactButtonText = buttonActionText
        ) {
            // Example: when ctaType is BOOKING_APPOINTMENT, the partner texts are shown, but
            // tapping contacts CONTACT_PARTNER_DEALER, not BOOKING_APPOINTMENT.
            val actionType = if (isServicePartnerCtaAvailable) {
                CtaContactSupport.CONTACT_PARTNER_DEALER
            } else CtaContactSupport.CONTACT_SUPPORT

            viewModelScope.launch {
                contactServiceCoordinator.contactService(context, actionType)
            }
        }
    }

    /**
     * Walks CarHealthType.entries in declaration order, so configs come out in enum order before
     * clustering. Types whose getServiceConfig returns null are dropped, and the result is null
     * only when the car status or its nested vehicle status is missing.
     */
    private fun getCarHealthItems(carStatus: CarStatus?): MutableList<AdditionalControlConfig>? {
        return carStatus?.vehicleStatus?.vehicleStatus?.let { status ->
            CarHealthType.entries.mapNotNull { type -> getServiceConfig(type, status, carStatus) }.toMutableList()
        }
    }

    @Suppress("LongMethod")
    private fun getServiceConfig(
        type: CarHealthType,
        status: VehicleStatus,
        carStatus: CarStatus,
    ): AdditionalControlConfig? {
        // The general visibility gate runs before the type-specific gates below, so a hidden type
        // is never resolved into a property.
        if (!vehicleServicesFeatures.isVehicleServiceItemVisible(type)) {
            return null
        }

        // HV battery items are additionally gated by their own service toggles
        if (type == HV_BATTERY && !vehicleServicesFeatures.isHvBatteryOptimisationServiceEnabled()) return null
        // The calibration gate takes sohCalibrationRequired from
        // carStatus.vehicleStatus.vehicleStatus.zev, the same nested status passed in as status.
        if (type == HV_BATTERY_CALIBRATION &&
            !vehicleServicesFeatures.isHVBatteryCalibrationServiceEnabled(
                sohCalibrationRequired = carStatus.vehicleStatus.vehicleStatus.zev.sohCalibrationRequired
            )
        ) {
            return null
        }

        // New layout, used only for STARTER_BATTERY when its health is available. Here Invalid and
        // NoValue both give a visible no-value config, so the item is never hidden.
        if (type == STARTER_BATTERY && isVehicleServicesStarterBatteryHealthAvailable(status)) {
            val serviceProperty = getServiceProperty(type, status, carStatus)
            return when (serviceProperty) {
                CarHealthProperty.Invalid,
                CarHealthProperty.NoValue,
                -> getNewNoValueConfig(type, status)
                is CarHealthProperty.Valid -> getNewValidConfig(type, serviceProperty, status)
            }
        }

        // Old layout for every other case. Here Invalid hides the item by returning null, and
        // NoValue shows it with a placeholder value.
        val serviceProperty = getServiceProperty(type, status, carStatus)

        return when (serviceProperty) {
            CarHealthProperty.Invalid -> null
            CarHealthProperty.NoValue -> getOldNoValueConfig(type, status)
            is CarHealthProperty.Valid -> getOldValidConfig(type, serviceProperty, status)
        }
    }

    private fun isVehicleServicesStarterBatteryHealthAvailable(status: VehicleStatus) =
        vehicleServicesFeatures.isStarterBatteryHealthAvailable(status)

    /**
     * The when over CarHealthType has no else branch, so a new type must be given its property
     * source here. Most types read status. HV_BATTERY reads zev from carStatus.vehicleStatus
     * instead of from the nested status.
     */
    @Suppress("LabeledExpression")
    private fun getServiceProperty(
        type: CarHealthType,
        status: VehicleStatus,
        carStatus: CarStatus,
    ) = when (type) {
        AD_BLUE -> {
            vehicleServiceStatusFactory.getAdBlueServiceProperty(status)
        }
        BRAKE_FLUID -> {
            vehicleServiceStatusFactory.getOnOffServiceProperty(status.warnings.brakeFluid)
        }
        BRAKE_LININGS -> {
            vehicleServiceStatusFactory.getOnOffServiceProperty(status.warnings.brakeLiningWear)
        }
        COOLANT_WATER -> {
            vehicleServiceStatusFactory.getOnOffServiceProperty(status.warnings.coolantLevelLow)
        }
        STARTER_BATTERY -> {
            vehicleServiceBatteryFactory.getStarterBatteryServiceProperty(status)
        }
        TIRE_PRESSURE -> {
            vehicleServiceStatusFactory.getTirePressureProperty(status)
        }
        WASHER_FLUID -> {
            vehicleServiceStatusFactory.getOnOffServiceProperty(status.warnings.washWater)
        }
        HV_BATTERY -> {
            vehicleServiceStatusFactory.getHvBatteryHealth(carStatus.vehicleStatus.zev)
        }
        HV_BATTERY_CALIBRATION -> {
            vehicleServiceStatusFactory.getHvBatteryCalibrationProperty(status)
        }
    }

    /**
     * The value text is the factory placeholder, and the info text is built with
     * isServiceStateUnknown = true. The action gets isHighQualityData = false and no property, so
     * for STARTER_BATTERY it falls through to Info, and for HV_BATTERY the popup tap sends no
     * event.
     */
    private fun getOldNoValueConfig(
        type: CarHealthType,
        status: VehicleStatus,
    ): AdditionalControlConfig {
        val serviceTypeLabel =
            vehicleServiceCarHealthFactory.getServiceTypeLabel(
                type,
                isVehicleServicesStarterBatteryHealthAvailable(status)
            )
        val serviceDescription =
            vehicleServiceCarHealthFactory.getServiceDescription(
                type = type,
                isServiceStateUnknown = true,
                isServiceStateWarning = false
            )
        return getAdditionalControlConfig(
            type = type,
            title = serviceTypeLabel,
            isWarning = false,
            value = vehicleServiceCarHealthFactory.getPlaceholder(),
            action = getActionForConfig(type, serviceTypeLabel, serviceDescription, status, false)
        )
    }

    /**
     * New layout: no value text. The config description is built with high-quality data assumed,
     * and the info text uses isServiceStateUnknown = false even for missing data.
     */
    private fun getNewNoValueConfig(type: CarHealthType, status: VehicleStatus): AdditionalControlConfig {
        val serviceTypeLabel =
            vehicleServiceCarHealthFactory.getServiceTypeLabel(
                type,
                isVehicleServicesStarterBatteryHealthAvailable(status)
            )
        val serviceDescription =
            vehicleServiceCarHealthFactory.getServiceDescription(
                type = type,
                isServiceStateUnknown = false,
                isServiceStateWarning = false
            )
        return getAdditionalControlConfig(
            type = type,
            title = serviceTypeLabel,
            isWarning = false,
            description = vehicleServiceCarHealthFactory.getDescriptionForConfig(
                type,
                status,
                true,
                isVehicleServicesStarterBatteryHealthAvailable(status)
            ),
            action = getActionForConfig(type, serviceTypeLabel, serviceDescription, status, true)
        )
    }

    /**
     * Besides the item's own property, this builds a VehicleProperty from the starter battery
     * health in status for every type, not only STARTER_BATTERY. That VehicleProperty sets
     * isHighQualityData, which is used for the config description and the action.
     */
    private fun getOldValidConfig(
        type: CarHealthType,
        property: CarHealthProperty.Valid,
        status: VehicleStatus,
    ): AdditionalControlConfig {
        val starterBatteryHealth = status.vehicle.starterBatteryHealth
        // A valid health with a non-null value gives ValidNoUnit. A valid health with no value
        // gives Invalid. A no-value health gives NoValue, and anything else gives Invalid.
        val vehicleProperty = if (starterBatteryHealth.isValid) {
            if (starterBatteryHealth.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(starterBatteryHealth.value!!)
            } else if (starterBatteryHealth.value != null && starterBatteryHealth.unit != null) {
                VehicleProperty.ValidWithUnit(
                    starterBatteryHealth.value!!,
                    starterBatteryHealth.unit!!
                )
            } else {
                VehicleProperty.Invalid()
            }
        } else if (starterBatteryHealth.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Only ValidNoUnit counts as high-quality data. Example: a valid starter battery health
        // with a value makes this true, while NoValue or Invalid make it false.
        val isHighQualityData = vehicleProperty is VehicleProperty.ValidNoUnit<*, *>
        val serviceTypeLabel =
            vehicleServiceCarHealthFactory.getServiceTypeLabel(
                type,
                isVehicleServicesStarterBatteryHealthAvailable(status)
            )
        val isWarning =
            vehicleServiceCarHealthFactory.getServiceWarning(
                type = type,
                property = property
            )
        val serviceDescription =
            vehicleServiceCarHealthFactory.getServiceDescription(
                type = type,
                isServiceStateUnknown = false,
                isServiceStateWarning = isWarning,
                property = property
            )
        val descriptionForConfig = vehicleServiceCarHealthFactory.getDescriptionForConfig(
            type,
            status,
            isHighQualityData,
            isVehicleServicesStarterBatteryHealthAvailable(status)
        )
        // The old layout shows both a value text from getServiceValue and a description. The
        // property is passed on to the action so an HV battery tap can send the popup event.
        return getAdditionalControlConfig(
            type = type,
            title = serviceTypeLabel,
            isWarning = isWarning,
            value = vehicleServiceCarHealthFactory.getServiceValue(property, type),
            description = descriptionForConfig,
            action = getActionForConfig(
                type,
                serviceTypeLabel,
                serviceDescription,
                status,
                isHighQualityData,
                property
            )
        )
    }

    /**
     * New layout for a valid starter battery reading: no value text. The description and the
     * action are both built with high-quality data assumed, and the warning flag and info text
     * come from the property.
     */
    private fun getNewValidConfig(
        type: CarHealthType,
        property: CarHealthProperty.Valid,
        status: VehicleStatus,
    ): AdditionalControlConfig {
        val serviceTypeLabel =
            vehicleServiceCarHealthFactory.getServiceTypeLabel(
                type,
                isVehicleServicesStarterBatteryHealthAvailable(status)
            )
        val isWarning =
            vehicleServiceCarHealthFactory.getServiceWarning(
                type = type,
                property = property
            )
        val serviceDescription =
            vehicleServiceCarHealthFactory.getServiceDescription(
                type = type,
                isServiceStateUnknown = false,
                isServiceStateWarning = isWarning,
                property = property
            )
        return getAdditionalControlConfig(
            type = type,
            title = serviceTypeLabel,
            isWarning = isWarning,
            description =
            vehicleServiceCarHealthFactory.getDescriptionForConfig(
                type, status, true, isVehicleServicesStarterBatteryHealthAvailable(status)
            ),
            action = getActionForConfig(type, serviceTypeLabel, serviceDescription, status, true))
    }

    /**
     * Branches are checked in order, so HV_BATTERY and HV_BATTERY_CALIBRATION are matched before
     * the starter battery check, and any other type gets an Info action.
     */
    private fun getActionForConfig(
        type: CarHealthType,
        serviceTypeLabel: String,
        serviceDescription: String,
        status: VehicleStatus,
        isHighQualityData: Boolean,
        property: CarHealthProperty? = null
    ): AdditionalControlConfig.Action =
        when {
            // The tap sends the popup event only when property is a Valid.HvBattery. For no-value
            // configs the property is null and the tap does nothing.
            type == HV_BATTERY -> AdditionalControlConfig.Action.SimpleInfo {
                (property as? CarHealthProperty.Valid.HvBattery)?.let {
                    hvBatteryHealthPopupEvent.sendEvent(it)
                }
            }
            // Calibration always opens its page, whatever the data quality or warning state.
            type == HV_BATTERY_CALIBRATION -> AdditionalControlConfig.Action.Next {
                navigation.send(
                    NavigationParams(
                        destination = NavigationDestination.HV_BATTERY_CALIBRATION.destinationString,
                        bundle = VehicleServiceScreen.createNavigationBundle(true)
                    )
                )
            }
            // STARTER_BATTERY opens the battery health page only when isHighQualityData is true
            // and battery health is available. Otherwise it falls through to the Info action.
            type == STARTER_BATTERY && isHighQualityData &&
                isVehicleServicesStarterBatteryHealthAvailable(status) -> AdditionalControlConfig.Action.Next {
                VehicleServiceEvent.ServiceBatteryCheckStatusLinkoutClicked.trackEvent()
                navigation.send(
                    NavigationParams(
                        destination = NavigationDestination.BATTERY_HEALTH_AND_CHARGING.destinationString,
                        bundle = VehicleServiceScreen.createNavigationBundle(true)
                    )
                )
            }
            else -> AdditionalControlConfig.Action.Info(
                title = serviceTypeLabel,
                content = serviceDescription,
            ) {
                // trackButtonClick can return null for a type, in which case the tap sends no
                // tracking event.
                type.trackButtonClick()?.trackEvent()
            }
        }

    /**
     * The CarHealthType is stored as the config tag, so the config can be matched back to its
     * health type. value, description and action default to null, so each builder sets only the
     * fields its layout needs.
     */
    private fun getAdditionalControlConfig(
        type: CarHealthType,
        title: String,
        isWarning: Boolean,
        value: String? = null,
        description: SpannableString? = null,
        action: AdditionalControlConfig.Action? = null,
    ) = AdditionalControlConfig(
        title = title,
        value = value,
        description = description,
        isWarning = isWarning,
        action = action,
        tag = type,
    )

    /**
     * Works out a label and a tracking status from the same item, and sends an event only when
     * both are non-null, through safeLet.
     */
    @Suppress("LabeledExpression", "NoWhenBranchMatchedReturn")
    private fun trackServiceStatusClick(
        serviceStatusItem: ServiceStatusItem
    ) {
        // A label exists only for these pairs: MOBILO or WARRANTY with a contract status, and
        // NEXT_GENERAL_INSPECTION or MAINTENANCE with a ServiceStatusToView status. Every other
        // combination gives null.
        val type = when (val status = serviceStatusItem.status) {
            is ServiceContractStatusToView -> when (serviceStatusItem.type) {
                ServiceStatusType.MOBILO -> "mobilo"
                ServiceStatusType.WARRANTY -> "warranty"
                ServiceStatusType.MAINTENANCE,
                ServiceStatusType.NEXT_GENERAL_INSPECTION,
                ServiceStatusType.NEXT_SERVICE_FALLBACK,
                -> null
            }
            is ServiceStatusToView -> when (serviceStatusItem.type) {
                ServiceStatusType.NEXT_GENERAL_INSPECTION -> "legal_inspection"
                ServiceStatusType.MAINTENANCE -> "maintenance_service"
                ServiceStatusType.MOBILO,
                ServiceStatusType.WARRANTY,
                ServiceStatusType.NEXT_SERVICE_FALLBACK,
                -> null
            }
            null -> null
        }

        // Example: a MOBILO item with ServiceContractStatusToView gives the label "mobilo" and
        // status.value.toTrackingStatus(), so an event is sent. A MAINTENANCE item with a contract
        // status gives null for both, so nothing is sent. NEXT_SERVICE_FALLBACK is never tracked.
        val status = when (val status = serviceStatusItem.status) {
            is ServiceContractStatusToView -> when (serviceStatusItem.type) {
                ServiceStatusType.MOBILO,
                ServiceStatusType.WARRANTY,
                -> status.value.toTrackingStatus()
                ServiceStatusType.NEXT_GENERAL_INSPECTION,
                ServiceStatusType.MAINTENANCE,
                ServiceStatusType.NEXT_SERVICE_FALLBACK,
                -> null
            }
            is ServiceStatusToView -> when (serviceStatusItem.type) {
                ServiceStatusType.NEXT_GENERAL_INSPECTION,
                ServiceStatusType.MAINTENANCE,
                -> status.value.toTrackingStatus()
                ServiceStatusType.MOBILO,
                ServiceStatusType.WARRANTY,
                ServiceStatusType.NEXT_SERVICE_FALLBACK,
                -> null
            }
            null -> null
        }

        safeLet(type, status) { serviceType, serviceStatus ->
            VehicleServiceEvent.VehicleServicesStatusClicked(serviceType, serviceStatus).trackEvent()
        }
    }

    /**
     * Replaces the whole state at once instead of copying fields, so a caller must pass every
     * field it wants to keep.
     */
    protected fun updateState(newState: VehicleServiceScreenViewState) {
        setState(state = newState)
    }

    /**
     * The registered flag keys. BOOKING_APPOINTMENTS_FEATURE and ARRANGE_APPOINTMENT_FEATURE are
     * also checked directly through featureChecker.isFeatureVisible; the other keys affect this
     * class only by triggering onFeatureChanged.
     */
    companion object {
        private const val BOOKING_APPOINTMENTS_FEATURE = "ris-mystar-booking-appointment-overview"
        private const val BRAKE_FLUID_FEATURE = "ris-mycar-brakefluid"
        private const val BRAKE_LININGS_FEATURE = "ris-mycar-brakelinings"
        private const val COOLANT_FLUID_FEATURE = "ris-mycar-coolantfluid"
        private const val NEXT_SERVICE_FEATURE = "ris-mycar-nextservice"
        private const val STARTER_BATTERY_FEATURE = "ris-mycar-starterbattery"
        private const val TIRE_PRESSURE_FEATURE = "ris-mycar-tirepressure"
        private const val ARRANGE_APPOINTMENT_FEATURE = "ris-mycar-vehicleservice-arrangeappointment"
        private const val WASHER_FLUID_FEATURE = "ris-mycar-washerfluid"
    }
}
