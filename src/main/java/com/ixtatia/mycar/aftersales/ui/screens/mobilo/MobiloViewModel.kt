/*
 * Loads the selected vehicle's Mobilo service contract once, when the view model is created, and
 * exposes the result as Compose-observable MobiloState. The load reads the VIN and asks the
 * repository. A missing VIN or a repository error gives a fixed fallback content state, an invalid
 * status gives Error, and a valid contract gives content whose title, description, note and
 * buttons follow its status. The secondary button comes from filtering the coordinator's available
 * actions by status, then preferring booking over partner contact. A CTA click goes to the
 * coordinator first and is tracked afterwards.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.utils.isStatusValid
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.tracking.MobiloEvent
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isNonConnectedVehicle
import com.ixtatia.mycar.screen.shared.components.SectionData
import com.ixtatia.mycar.screen.shared.components.SectionItem
import com.ixtatia.mycar.screen.shared.components.SectionItemPrefix
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "MobiloViewModel"

class MobiloViewModel(
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesRepository: AftersalesRepository,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val viewMapper: MobiloViewMapper,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Starts as Loading until the init load sets a result. Because this is Compose state, a
     * composition that reads `state` recomposes when setState replaces the value.
     */
    private val stateHolder: MutableState<MobiloState> = mutableStateOf(MobiloState.Loading)

    /**
     * Re-read from the flow's current value on every access rather than cached. It is null when no
     * vehicle info is present, and getMobiloInfo then falls back to defaultState.
     */
    private val selectedVehicleVin: String?
        get() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    /**
     * Built eagerly during construction, before the init block launches the load. It calls
     * getMobiloConditions at that moment, so the non-connected bullet reflects the vehicle as it
     * was then. The empty CTA list means it has no secondary button and only the contact-CAC
     * primary button.
     */
    private val defaultState =
        getMobiloState(
            statusTitle = viewMapper.statusTitleNoInfo(),
            statusDescription = viewMapper.statusDescriptionContactCac(),
            ctas = emptyList(),
            mobiloInfoNote = viewMapper.getMobiloNoInfoInfoNote(),
        )

    val state: MobiloState
        get() = stateHolder.value

    init {
        // Runs once per view model instance with no retry. Because it uses viewModelScope, the
        // load is cancelled if the view model is cleared first.
        viewModelScope.launch {
            getMobiloInfo()
        }
    }

    /**
     * Returns the launched Job so the caller can join or cancel it. The tracking event is sent
     * only after contactService returns, so an exception there skips tracking.
     */
    fun onCtaClick(
        context: Context,
        cta: CtaContactSupport,
    ): Job =
        viewModelScope.launch {
            contactServiceCoordinator.contactService(context = context, ctaContactSupport = cta)

            when (cta) {
                CtaContactSupport.CONTACT_SUPPORT -> MobiloEvent.CustomerAssistanceContact().trackEvent()
                CtaContactSupport.CONTACT_PARTNER_DEALER -> MobiloEvent.ServicePartnerContact().trackEvent()
                CtaContactSupport.BOOKING_APPOINTMENT -> MobiloEvent.BookAppointment().trackEvent()
            }
        }

    private suspend fun getMobiloInfo() {
        val vin = selectedVehicleVin
        if (vin == null) {
            MyStarLogger.w("cant fetch mobilo, selected vehicle vin is null", TAG)
            setState(defaultState)
            return
        }

        // A repository error does not produce MobiloState.Error: it shows the same fallback
        // content as a missing VIN. Only an invalid status leads to Error.
        when (val mobiloResult = aftersalesRepository.getMobilo(finOrVin = vin)) {
            is MBResult.Error -> {
                MyStarLogger.e("failure fetching mobilo", TAG, mobiloResult.exception)
                setState(defaultState)
            }
            is MBResult.Success -> {
                // The result can be null here, and toViewState takes a nullable receiver. A null
                // contract is mapped like an unknown status.
                val mobilo = mobiloResult.getOrNull()

                if (!mobilo.isStatusValid()) {
                    MyStarLogger.w("mobilo status is invalid", TAG)
                    setState(MobiloState.Error)
                    return
                }

                setState(mobilo.toViewState())
            }
        }
    }

    private fun getContactCacCta(): MobiloCta =
        MobiloCta(
            text = viewMapper.ctaContactCustomerAssistanceCenterText(),
            type = CtaContactSupport.CONTACT_SUPPORT,
        )

    private fun getContactServicePartnerCta(): MobiloCta =
        MobiloCta(
            text = viewMapper.ctaContactServicePartnerText(),
            type = CtaContactSupport.CONTACT_PARTNER_DEALER,
        )

    private fun getBookingAppointmentCta(): MobiloCta =
        MobiloCta(
            text = viewMapper.ctaBookAppointmentText(),
            type = CtaContactSupport.BOOKING_APPOINTMENT,
        )

    /**
     * Contact support never appears here because it is always the primary button. For example,
     * [CONTACT_SUPPORT, CONTACT_PARTNER_DEALER, BOOKING_APPOINTMENT] yields the booking button,
     * [CONTACT_SUPPORT, CONTACT_PARTNER_DEALER] yields the partner button, and [CONTACT_SUPPORT]
     * yields null.
     */
    private fun getSecondaryButton(ctas: List<CtaContactSupport>): MobiloCta? =
        when {
            // prio 1: booking appointment
            ctas.contains(CtaContactSupport.BOOKING_APPOINTMENT) -> {
                getBookingAppointmentCta()
            }
            // prio 2: contact service partner
            ctas.contains(CtaContactSupport.CONTACT_PARTNER_DEALER) -> {
                getContactServicePartnerCta()
            }
            else -> {
                null
            }
        }

    private fun setState(state: MobiloState) {
        stateHolder.value = state
    }

    /**
     * Always returns exactly one section with three bullets. A fourth bullet is added only for a
     * non-connected vehicle. The list is rebuilt on each call, so it is not shared between states.
     */
    private fun getMobiloConditions(): List<SectionData> {
        val mobiloSectionItemsTexts =
            mutableListOf(
                SectionItem.Text(
                    value = viewMapper.mobiloConditionServicePartner(),
                    prefix = SectionItemPrefix.BULLET_POINT,
                ),
                SectionItem.Text(
                    value = viewMapper.mobiloConditionCosts(),
                    prefix = SectionItemPrefix.BULLET_POINT,
                ),
                SectionItem.Text(
                    value = viewMapper.mobiloConditionDetails(),
                    prefix = SectionItemPrefix.BULLET_POINT,
                ),
            )
        if (vehicleInfoManager.isNonConnectedVehicle()) {
            mobiloSectionItemsTexts.add(
                SectionItem.Text(
                    value = viewMapper.mobiloConditionNonConnectedVehicle(),
                    prefix = SectionItemPrefix.BULLET_POINT,
                ),
            )
        }

        val mobiloSectionData =
            SectionData(
                header = viewMapper.mobiloConditionTitle(),
                items = mobiloSectionItemsTexts,
            )

        return listOf(mobiloSectionData)
    }

    /**
     * The primary CTA is contact-CAC whatever ctas holds. The ctas list only decides the secondary
     * button.
     */
    private fun getMobiloState(
        statusTitle: String,
        statusDescription: String,
        ctas: List<CtaContactSupport>,
        mobiloInfoNote: String? = null,
    ): MobiloState.Content =
        MobiloState.Content(
            statusTitle = statusTitle,
            statusDescription = statusDescription,
            mobiloConditions = getMobiloConditions(),
            mobiloInfoNote = mobiloInfoNote,
            primaryCta = getContactCacCta(),
            secondaryCta = getSecondaryButton(ctas),
        )

    private fun Mobilo?.toViewState(): MobiloState {
        val supportedCtas = getSupportedCtas(this)

        // The else branch covers NO_INFO, a null contract and any other status. All of them get
        // the no-info title, but only NO_INFO also gets the info note.
        val (title: String, infoNote: String?) =
            when (this?.status) {
                ServiceContractStatus.EXPIRED -> viewMapper.statusTitleExpired() to viewMapper.getMobiloExpiredInfoNote()
                ServiceContractStatus.EXPIRE_SOON -> viewMapper.statusTitleExpiresSoon() to null
                ServiceContractStatus.ACTIVE -> viewMapper.statusTitleActive() to null
                else ->
                    viewMapper.statusTitleNoInfo() to
                        if (
                            this?.status ==
                            ServiceContractStatus.NO_INFO
                        ) {
                            viewMapper.getMobiloNoInfoInfoNote()
                        } else {
                            null
                        }
            }
        return getMobiloState(
            statusTitle = title,
            statusDescription = this.getStatusDescription(status = this?.status, supportedCTAs = supportedCtas),
            ctas = supportedCtas,
            mobiloInfoNote = infoNote,
        )
    }

    /**
     * The receiver supplies remainingDays, while status is passed separately. toViewState passes
     * this?.status, so both describe the same contract.
     */
    private fun Mobilo?.getStatusDescription(
        status: ServiceContractStatus?,
        supportedCTAs: List<CtaContactSupport>,
    ): String =
        when (status) {
            // A null contract or null remainingDays falls back to the generic days-left text
            // instead of a number.
            ServiceContractStatus.ACTIVE,
            ServiceContractStatus.EXPIRE_SOON,
            -> this
                ?.remainingDays
                ?.let { viewMapper.getMobiloDaysLeft(it) }
                ?: viewMapper.getMobiloDaysLeftFallback()
            ServiceContractStatus.EXPIRED -> viewMapper.statusDescriptionExpired()
            else -> {
                // For non-active statuses, the description points to the service partner only when
                // getSupportedCtas kept the partner action. Within this branch that happens only
                // for NO_INFO.
                if (
                    supportedCTAs.contains(
                        CtaContactSupport.CONTACT_PARTNER_DEALER,
                    )
                ) {
                    viewMapper.statusDescriptionContactServicePartner()
                } else {
                    viewMapper.statusDescriptionContactCac()
                }
            }
        }

    /**
     * Keeps the coordinator's order and only removes entries. Tracing with all three actions
     * available: EXPIRED or EXPIRE_SOON gives [CONTACT_SUPPORT, BOOKING_APPOINTMENT]. ACTIVE or a
     * null contract gives [CONTACT_SUPPORT]. NO_INFO gives [CONTACT_SUPPORT,
     * CONTACT_PARTNER_DEALER].
     */
    private fun getSupportedCtas(mobilo: Mobilo?): List<CtaContactSupport> {
        val allAvailableCTAs = contactServiceCoordinator.allAvailableActions
        val isExpiredOrExpireSoon =
            mobilo?.status in listOf(ServiceContractStatus.EXPIRE_SOON, ServiceContractStatus.EXPIRED)

        return allAvailableCTAs.filter { cta ->
            when (cta) {
                CtaContactSupport.BOOKING_APPOINTMENT -> isExpiredOrExpireSoon
                // For an expiring contract, partner contact survives only as a substitute when
                // booking is not available from the coordinator at all. For NO_INFO it is kept
                // regardless of booking.
                CtaContactSupport.CONTACT_PARTNER_DEALER ->
                    (
                        isExpiredOrExpireSoon &&
                            !allAvailableCTAs
                                .contains(
                                    CtaContactSupport.BOOKING_APPOINTMENT,
                                )
                    ) || (
                        mobilo?.status ==
                            ServiceContractStatus.NO_INFO
                    )
                // Contact support is never filtered out because it backs the primary button on
                // every content state.
                CtaContactSupport.CONTACT_SUPPORT -> true
            }
        }
    }
}
