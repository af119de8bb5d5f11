/*
 * Holds the digital-extras feature's dependencies and coordinators in one process-wide object.
 * init stores the host-supplied providers and navigator factory, then builds the charging-contract
 * interactor. Until init runs, the nullable fields read as null, and the lateinit members throw
 * when read. Each of the three register methods takes one coordinator and stores it under three
 * interface types. The default, completion and registration slot sets are filled independently and
 * stay null until their own register call.
 */
package mercedesbenz.feature.digitalextras

import android.content.Context

import androidx.navigation.fragment.NavHostFragment

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.familyapps.domain.FamilyAppsRepository

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.payment.MBPaymentProvider
import mercedesbenz.feature.common.profile.creator.ProfileItemConfigurationCreator
import mercedesbenz.feature.common.profile.creator.ProfileItemInputValidator
import mercedesbenz.feature.common.profile.creator.ProfileItemRenderer
import mercedesbenz.feature.digitalextras.contractmanagement.interactor.ChargingContractEntryPointInteractor
import mercedesbenz.feature.digitalextras.contractmanagement.interactor.ChargingContractEntryPointInteractorImpl
import mercedesbenz.feature.digitalextras.purchasingprovider.api.MBPurchasingProvider
import mercedesbenz.feature.digitalextras.serviceactivation.DigitalExtrasCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.navigator.ServiceActivationWizardNavigator

object MBDigitalExtras {

    /**
     * Null until init runs; purchasingProvider and mbPaymentProvider can remain null afterwards
     * because init accepts null for them.
     */
    internal var purchasingProvider: MBPurchasingProvider? = null
    /**
     * The remaining internal fields receive non-null arguments from init, so after init they are
     * null only if init was never called.
     */
    internal var familyAppsRepository: FamilyAppsRepository? = null
    internal var mbPaymentProvider: MBPaymentProvider? = null
    internal var profileItemInputValidator: ProfileItemInputValidator? = null
    internal var profileItemConfigurationCreator: ProfileItemConfigurationCreator? = null
    internal var profileItemRenderer: ProfileItemRenderer? = null

    /**
     * Set only inside init; reading it before then throws UninitializedPropertyAccessException, so
     * the accessor below carries the same precondition.
     */
    private lateinit var chargingContractEntryPointInteractor: ChargingContractEntryPointInteractor

    /**
     * Exposes the interactor read-only to this module, so nothing outside init can replace it.
     */
    internal fun chargingContractEntryPointInteractor(): ChargingContractEntryPointInteractor =
        chargingContractEntryPointInteractor

    /**
     * Call this before using any other member here. A second call overwrites every dependency and
     * builds a new interactor. Only mbPurchasingProvider and mbPaymentProvider may be null.
     */
    fun init(
        mbPurchasingProvider: MBPurchasingProvider?,
        familyAppsRepository: FamilyAppsRepository,
        serviceActivationWizardNavigatorProvider: (
            navHostFragment: NavHostFragment,
            stringProvider: StringProvider
        ) -> ServiceActivationWizardNavigator,
        mbPaymentProvider: MBPaymentProvider?,
        profileItemInputValidator: ProfileItemInputValidator,
        profileItemConfigurationCreator: ProfileItemConfigurationCreator,
        profileItemRenderer: ProfileItemRenderer
    ) {
        this.purchasingProvider = mbPurchasingProvider
        this.familyAppsRepository = familyAppsRepository
        // Fills the public lateinit navigator factory declared further down; without this
        // assignment any read of serviceActivationWizardNavigator throws.
        this.serviceActivationWizardNavigator = serviceActivationWizardNavigatorProvider
        this.mbPaymentProvider = mbPaymentProvider
        this.profileItemInputValidator = profileItemInputValidator
        this.profileItemConfigurationCreator = profileItemConfigurationCreator
        this.profileItemRenderer = profileItemRenderer

        // The car-kit interactors are fetched when init runs, so each init call builds a fresh
        // implementation from whatever MBCarKit returns at that moment.
        chargingContractEntryPointInteractor = ChargingContractEntryPointInteractorImpl(
            vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor(),
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
        )
    }

    /**
     * Forwards every call to getInstance with the given context; this object keeps no reference to
     * the result.
     */
    fun getServiceActivationWizardCoordinator(context: Context): ServiceActivationWizardCoordinator =
        ServiceActivationWizardCoordinatorImpl.getInstance(context)

    /**
     * Feature start "function"
     */
    lateinit var serviceActivationWizardNavigator: (
        navHostFragment: NavHostFragment,
        stringProvider: StringProvider
    ) -> ServiceActivationWizardNavigator

    /**
     * Each group holds one coordinator per flavour, default, completion and registration, and
     * stays null until the matching register method runs.
     */
    internal var serviceOverviewCoordinatorDefault: ServiceOverviewCoordinator? = null
    internal var serviceOverviewCoordinatorCompletion: ServiceOverviewCoordinator? = null
    internal var serviceOverviewCoordinatorRegistration: ServiceOverviewCoordinator? = null

    internal var serviceGroupsCoordinatorDefault: ServiceGroupsCoordinator? = null
    internal var serviceGroupsCoordinatorCompletion: ServiceGroupsCoordinator? = null
    internal var serviceGroupsCoordinatorRegistration: ServiceGroupsCoordinator? = null

    internal var serviceActivationCoordinatorDefault: ServiceActivationCoordinator? = null
    internal var serviceActivationCoordinatorCompletion: ServiceActivationCoordinator? = null
    internal var serviceActivationCoordinatorRegistration: ServiceActivationCoordinator? = null

    /**
     * The argument must implement all three coordinator interfaces; each as is a checked cast. For
     * example, a coordinator lacking ServiceActivationCoordinator sets the first two default
     * slots, then throws ClassCastException here, leaving the set half filled.
     */
    fun registerDefaultCoordinator(digitalExtrasCoordinator: DigitalExtrasCoordinator) {
        serviceOverviewCoordinatorDefault = digitalExtrasCoordinator as ServiceOverviewCoordinator
        serviceGroupsCoordinatorDefault = digitalExtrasCoordinator as ServiceGroupsCoordinator
        serviceActivationCoordinatorDefault = digitalExtrasCoordinator as ServiceActivationCoordinator
    }

    /**
     * The same casting rule applies. A repeat call replaces all three completion slots and leaves
     * the other flavours untouched.
     */
    fun registerCompletionCoordinator(digitalExtrasCoordinator: DigitalExtrasCoordinator) {
        serviceOverviewCoordinatorCompletion = digitalExtrasCoordinator as ServiceOverviewCoordinator
        serviceGroupsCoordinatorCompletion = digitalExtrasCoordinator as ServiceGroupsCoordinator
        serviceActivationCoordinatorCompletion = digitalExtrasCoordinator as ServiceActivationCoordinator
    }

    /**
     * The same casting rule applies to the registration slots, which are independent of the other
     * two sets.
     */
    fun registerRegistrationCoordinator(digitalExtrasCoordinator: DigitalExtrasCoordinator) {
        serviceOverviewCoordinatorRegistration = digitalExtrasCoordinator as ServiceOverviewCoordinator
        serviceGroupsCoordinatorRegistration = digitalExtrasCoordinator as ServiceGroupsCoordinator
        serviceActivationCoordinatorRegistration = digitalExtrasCoordinator as ServiceActivationCoordinator
    }
}
