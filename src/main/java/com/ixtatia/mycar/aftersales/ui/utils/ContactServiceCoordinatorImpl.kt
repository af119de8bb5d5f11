/*
 * Decides which contact-support actions apply and carries them out. The three options are native
 * appointment booking behind feature flags, dialling the vehicle's service dealer, or dialling a
 * customer assistance centre number fetched from the support kit. allAvailableActions and
 * getAction apply the same checks in the same priority order, and contactService dispatches on the
 * chosen action. Dealer and flag state are read fresh from vehicleInfoManager and the feature
 * checker on every call, never cached. Every path returns NO_OPERATION_PERFORMED when it cannot
 * act.
 */
package com.ixtatia.mycar.aftersales.ui.utils

import android.content.Context

import androidx.core.os.bundleOf

import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.repository.CacPhoneService
import com.ixtatia.mbsupportkit.repository.DataServiceCallback
import com.ixtatia.mycar.aftersales.data.domain.model.common.ContactServiceResult
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.aftersales.ui.screens.common.extensions.getActivity
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactServiceCoordinatorImpl(
    private val vehicleInfoManager: VehicleInfoManager,
    private val localeHelper: LocaleHelper,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val navigator: UiNavigator,
    private val coroutineScope: CoroutineScope,
) : ContactServiceCoordinator {
    /**
     * Returns the first dealer with role SERVICE in the current vehicle info. It is null when
     * there is no vehicle info, no dealer list, or no SERVICE dealer.
     */
    private val preferredDealer: VehicleDealer?
        get() {
            return vehicleInfoManager.vehicleInfoFlow.value?.dealers?.firstOrNull {
                it.role == DealerRole.SERVICE
            }
        }

    private fun VehicleDealer.getPhoneNumber(): String? {
        val communication = this.merchant?.communication
        // The mobile number is used only when phone is null, so a non-null phone always wins even
        // if it is blank.
        return communication?.phone ?: communication?.mobile
    }

    /**
     * True only when a SERVICE dealer exists and has a phone or mobile number.
     */
    private val hasPreferredDealerSet: Boolean
        get() = preferredDealer?.getPhoneNumber() != null

    /**
     * Builds a new list on every read, in the order booking, dealer, support. CONTACT_SUPPORT is
     * always added, so the list is never empty.
     */
    override val allAvailableActions: List<CtaContactSupport>
        get() =
            mutableListOf<CtaContactSupport>().apply {
                if (isNativeBookingFlowEnabled()) add(CtaContactSupport.BOOKING_APPOINTMENT)
                if (hasPreferredDealerSet) add(CtaContactSupport.CONTACT_PARTNER_DEALER)
                add(CtaContactSupport.CONTACT_SUPPORT)
            }

    /**
     * Example: with isBookingCtaSupported false and a dealer phone set, the result is
     * CONTACT_PARTNER_DEALER. If no dealer number is set either, the fallback is CONTACT_SUPPORT.
     */
    override fun getAction(isBookingCtaSupported: Boolean): CtaContactSupport =
        when {
            isBookingCtaSupported && isNativeBookingFlowEnabled() ->
                CtaContactSupport.BOOKING_APPOINTMENT
            hasPreferredDealerSet -> CtaContactSupport.CONTACT_PARTNER_DEALER
            else -> CtaContactSupport.CONTACT_SUPPORT
        }

    override suspend fun contactService(
        context: Context,
        ctaContactSupport: CtaContactSupport,
        oabEntryPoint: OabEntryPoint,
    ): ContactServiceResult =
        when (ctaContactSupport) {
            CtaContactSupport.BOOKING_APPOINTMENT ->
                handleBookingAppointment(context, oabEntryPoint)
            CtaContactSupport.CONTACT_PARTNER_DEALER -> callPreferredDealer(context)
            CtaContactSupport.CONTACT_SUPPORT -> callCustomerAssistanceCenter(context)
        }

    private fun handleBookingAppointment(
        context: Context,
        oabEntryPoint: OabEntryPoint,
    ): ContactServiceResult =
        if (isNativeBookingFlowEnabled()) {
            startNativeBookingFlow(context, oabEntryPoint)
        } else {
            ContactServiceResult.NO_OPERATION_PERFORMED
        }

    private fun startNativeBookingFlow(
        context: Context,
        oabEntryPoint: OabEntryPoint,
    ): ContactServiceResult {
        // Navigation needs an Activity. If the context has none, nothing happens. The entry point
        // is passed under the key "oab_entry_point".
        context.getActivity()?.let { activity ->
            val navigationParams =
                NavigationParams(
                    destination = NavigationDestination.ONLINE_APPOINTMENT_BOOKING.destinationString,
                    arguments = bundleOf("oab_entry_point" to oabEntryPoint),
                )
            navigator.navigateTo(navigationParams, activity)
            return ContactServiceResult.NATIVE_BOOKING_FLOW_INITIATED
        } ?: return ContactServiceResult.NO_OPERATION_PERFORMED
    }

    private fun callPreferredDealer(context: Context): ContactServiceResult {
        // Reads the dealer again at call time, so a number removed since getAction leads to
        // NO_OPERATION_PERFORMED.
        val phoneNumber = preferredDealer?.getPhoneNumber()
        phoneNumber?.let {
            context.startDialIntent(it)
            return ContactServiceResult.SERVICE_PARTNER_CONTACTED
        } ?: return ContactServiceResult.NO_OPERATION_PERFORMED
    }

    private suspend fun callCustomerAssistanceCenter(context: Context): ContactServiceResult {
        val countryCode = localeHelper.getUserCountryCode()
        MyStarLogger.d(
            "Retrieving customer assistance centre phone number for user country: $countryCode.",
            "ContactServiceCoordinatorImpl",
        )
        val service: CacPhoneService = MBSupportKit.cacPhoneService()
        // The app's package name is sent as the appKey. The call suspends until the support kit
        // callback answers.
        val phoneNumber = fetchCacPhoneNumberSync(service, countryCode, context.packageName)
        phoneNumber?.let {
            context.startDialIntent(it)
            return ContactServiceResult.CUSTOMER_ASSISTANCE_CENTER_CONTACTED
        } ?: return ContactServiceResult.NO_OPERATION_PERFORMED
    }

    /**
     * suspendCoroutine turns the callback API into a suspend call. A failure resumes with null
     * instead of throwing. If neither callback method runs, the caller stays suspended, and
     * resuming twice would throw IllegalStateException.
     */
    private suspend fun fetchCacPhoneNumberSync(
        service: CacPhoneService,
        countryCode: String?,
        appKey: String,
    ): String? =
        suspendCoroutine { continuation ->
            val callback =
                object : DataServiceCallback<String, Unit> {
                    override fun onSuccess(data: String) {
                        MyStarLogger.d(
                            "Customer assistance centre phone number retrieved: $data",
                            "ContactServiceCoordinatorImpl",
                        )
                        continuation.resume(data)
                    }

                    override fun onError(error: Unit) {
                        MyStarLogger.e(
                            "Failure to retrieve customer assistance centre phone number.",
                            "ContactServiceCoordinatorImpl",
                        )
                        continuation.resume(null)
                    }
                }
            // The fetch is launched in the injected coroutineScope, not in the suspended caller's
            // coroutine. The caller continues only when the callback resumes the continuation. A
            // null country code is sent as an empty string.
            coroutineScope.launch {
                service.fetchCacPhoneNumber(
                    locale = countryCode.orEmpty(),
                    appKey = appKey,
                    callback = callback,
                )
            }
        }

    /**
     * Native booking counts as enabled if either of the two feature flags is visible.
     */
    private fun isNativeBookingFlowEnabled(): Boolean =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-us-service-scheduling") ||
            featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-booking-appointment")
}
