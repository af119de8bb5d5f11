/*
 * Loads the selected vehicle's warranty once, when the ViewModel is created, and turns it into a
 * WarrantyState that a Compose UI reads. On creation, updateState is launched. It reads the VIN
 * from vehicleInfoManager and fetches the warranty from the repository. toViewState then picks a
 * builder for the contract status. Each builder combines viewMapper texts, the ownership flag and
 * the callback URL check to choose the CTAs. onCtaClick works only on a Content state: it runs the
 * contact or browser action and tracks an analytics event. state starts as Loading and ends as
 * Content or Error, and only updateState writes it.
 */
package com.ixtatia.mycar.aftersales.ui.screens.warranty

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.utils.AftersalesTimeUtils
import com.ixtatia.mycar.aftersales.ui.screens.common.DetailsSectionData
import com.ixtatia.mycar.aftersales.ui.screens.warranty.tracking.WarrantyEvent
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinator
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.launch

/**
 * ViewModel associated to the Warranty screen. Exposes its [WarrantyState] to a Composable UI.
 *
 * @property state [WarrantyState] holding all the screen data and state
 * @property vehicleInfoManager instance to retrieve vehicle information from
 * @property aftersalesRepository instance to fetch the warranty data from
 * @property contactServiceCoordinator coordinator object to perform contact support actions
 * @property aftersalesTimeUtils dates manipulation utility
 * @property viewMapper maps resources and api data into UI elements
 * @property externalUrlCoordinator coordinator object to perform open url
 * actions
 */
@Suppress("MemberVisibilityCanBePrivate")
class WarrantyViewModel(
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesRepository: AftersalesRepository,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val aftersalesTimeUtils: AftersalesTimeUtils,
    private val viewMapper: WarrantyViewMapper,
    private val externalUrlCoordinator: ExternalUrlCoordinator,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Backed by mutableStateOf, so assigning it triggers recomposition of readers. The private
     * setter means only updateState in this class writes it.
     */
    var state: WarrantyState by mutableStateOf(WarrantyState.Loading)
        private set

    /**
     * Runs once per ViewModel instance. It is tied to viewModelScope, so the fetch is cancelled if
     * the ViewModel is cleared before it finishes.
     */
    init {
        viewModelScope.launch {
            updateState()
        }
    }

    /**
     * Reads the flow's current value once instead of collecting it. Missing vehicle info counts as
     * not being the owner, which hides the extend-warranty CTA.
     */
    private fun isOwner(): Boolean =
        vehicleInfoManager.vehicleInfoFlow
            .value?.isOwner ?: false

    /**
     * Used as the default support CTA only when the coordinator does not offer
     * CONTACT_PARTNER_DEALER (see toViewState).
     */
    private fun getContactCacCta(): WarrantyCta =
        WarrantyCta(
            text = viewMapper.ctaContactCustomerAssistanceCenterText(),
            ctaType = WarrantyCtaType.CONTACT_SUPPORT
        )

    private fun getContactServicePartnerCta(): WarrantyCta =
        WarrantyCta(
            text = viewMapper.ctaContactServicePartnerText(),
            ctaType = WarrantyCtaType.CONTACT_PARTNER_DEALER
        )

    private fun getExtendWarrantyCta(): WarrantyCta =
        WarrantyCta(
            text = viewMapper.ctaExtendWarrantyText(),
            ctaType = WarrantyCtaType.EXTEND_WARRANTY
        )

    /**
     * A null result makes updateState go straight to Error without calling the repository.
     */
    private fun getSelectedVehicleVin(): String? =
        vehicleInfoManager.vehicleInfoFlow
            .value?.finOrVin

    /**
     * Triggers contacting support or the partner dealer, or opening the warranty extension
     * callback URL, depending on the [cta] type chosen.
     * It also tracks an analytics event for the selected CTA.
     *
     * @param context context used for the contact actions
     * @param cta chosen CTA type
     */
    fun onCtaClick(context: Context, cta: WarrantyCtaType) {
        // Clicks while Loading or Error are ignored. The Content captured here supplies the status
        // and eligibility that every tracked event reports.
        val currentState = state as? WarrantyState.Content ?: return

        viewModelScope.launch {
            val serviceContractStatus = currentState.status
            val isEligibleForExtension = currentState.isEligibleForExtension

            // Event and the actual action is happening in the same block
            when (cta) {
                // Each branch performs the user-facing action first and tracks the analytics event
                // after it, using the same captured status and eligibility.
                WarrantyCtaType.CONTACT_SUPPORT -> {
                    contactServiceCoordinator.contactService(
                        context = context,
                        ctaContactSupport = CtaContactSupport.CONTACT_SUPPORT
                    )
                    WarrantyEvent.ContactAssistanceCenterClicked(
                        status = serviceContractStatus,
                        extendableWarranty = isEligibleForExtension
                    ).trackEvent()
                }

                WarrantyCtaType.CONTACT_PARTNER_DEALER -> {
                    contactServiceCoordinator.contactService(
                        context = context,
                        ctaContactSupport = CtaContactSupport.CONTACT_PARTNER_DEALER
                    )
                    WarrantyEvent.ContactServicePartnerClicked(
                        status = serviceContractStatus,
                        extendableWarranty = isEligibleForExtension
                    ).trackEvent()
                }

                WarrantyCtaType.EXTEND_WARRANTY -> {
                    // If the Content has no callbackUrl, no browser is opened, but the event below
                    // is still tracked.
                    openCallbackUrl()
                    WarrantyEvent.ExtendWarrantyClicked(
                        status = serviceContractStatus,
                        extendableWarranty = isEligibleForExtension
                    ).trackEvent()
                }
            }
        }
    }

    /**
     * Re-reads state rather than taking the Content from onCtaClick. URL validity is not checked
     * here; it was checked when deciding whether to show the EXTEND_WARRANTY CTA at all.
     */
    private fun openCallbackUrl() {
        (state as? WarrantyState.Content)?.callbackUrl?.let {
            externalUrlCoordinator.openBrowser(it)
        }
    }

    /**
     * Feeds the [state] property of this ViewModel. In case of error, the state becomes
     * [WarrantyState.Error].
     */
    private suspend fun updateState() {
        // Both failure paths, a missing VIN and a repository error, end in the same Error state
        // and differ only in their log level.
        val selectedVin = getSelectedVehicleVin()
        if (selectedVin == null) {
            MyStarLogger.w(
                message = "cant fetch warranty, selected vehicle vin is null",
                tag = "WarrantyViewModel"
            )
            state = WarrantyState.Error
        } else {
            // A Success whose payload is null still becomes Error, because toViewState maps a null
            // warranty to Error.
            when (val result = aftersalesRepository.getWarranty(selectedVin)) {
                is MBResult.Error -> {
                    MyStarLogger.e(
                        message = "failure fetching warranty",
                        tag = "WarrantyViewModel",
                        throwable = result.exception
                    )
                    state = WarrantyState.Error
                }

                is MBResult.Success -> state = toViewState(result.getOrNull())
            }
        }
    }

    private fun toViewState(warranty: Warranty?): WarrantyState = when {
        warranty == null -> WarrantyState.Error

        else -> {
            val topCardTitle = viewMapper.topCardTitleWarranty()
            val callbackUrl = warranty.callbackUrl
            // A null URL is checked as an empty string. The result only affects the ACTIVE and
            // EXPIRE_SOON screens.
            val isValidUrl = externalUrlCoordinator.isValidUrl(callbackUrl.orEmpty())
            // The partner dealer CTA wins whenever the coordinator lists that action. For example,
            // if allAvailableActions holds only CONTACT_SUPPORT, the customer assistance center
            // CTA is used.
            val defaultContactSupportCta = when {
                contactServiceCoordinator.allAvailableActions
                    .contains(CtaContactSupport.CONTACT_PARTNER_DEALER) -> getContactServicePartnerCta()

                else -> getContactCacCta()
            }

            // Every status builds the same top card and details section; the statuses differ in
            // title, description, CTAs, eligibility and whether the callback URL is kept.
            when (warranty.status) {
                // A null status is handled the same way as NO_INFO
                ServiceContractStatus.NO_INFO,
                null -> toUnknownViewState(warranty, topCardTitle, defaultContactSupportCta)

                ServiceContractStatus.ACTIVE ->
                    toActiveViewState(warranty, topCardTitle, isValidUrl, defaultContactSupportCta)

                ServiceContractStatus.EXPIRE_SOON ->
                    toExpireSoonViewState(warranty, topCardTitle, isValidUrl, defaultContactSupportCta)

                ServiceContractStatus.EXPIRED ->
                    toExpiredViewState(warranty, topCardTitle, defaultContactSupportCta)

                // Rendered exactly like NO_INFO. Any status not listed in this when falls through
                // to Error.
                ServiceContractStatus.UNKNOWN_DEFAULT_API -> toUnknownViewState(
                    warranty = warranty,
                    topCardTitle = topCardTitle,
                    supportCta = defaultContactSupportCta
                )

                else -> WarrantyState.Error
            }
        }
    }

    /**
     * Eligibility for extension is always true here, but the extension CTA appears only for an
     * owner with a valid URL. For example, a non-owner with a valid URL gets the support CTA as
     * primary and no secondary CTA. An owner with a valid URL gets extend as primary and support
     * as secondary.
     */
    private fun toActiveViewState(
        warranty: Warranty,
        topCardTitle: String,
        isValidUrl: Boolean,
        supportCta: WarrantyCta,
    ): WarrantyState.Content = WarrantyState.Content(
        statusTitle = viewMapper.statusTitleActive(),
        statusDescription = warranty.toDateOrDayLimitStatusDescription(),
        topCardTitle = topCardTitle,
        topCardContent = viewMapper.topCardContentWarranty(),
        isEligibleForExtension = true,
        primaryCta = if (isOwner() && isValidUrl) {
            getExtendWarrantyCta()
        } else {
            supportCta
        },
        secondaryCta = if (isOwner() && isValidUrl) {
            supportCta
        } else {
            null
        },
        status = warranty.status,
        callbackUrl = warranty.callbackUrl,
        detailsSectionList = getDetailsSection()
    )

    /**
     * Same CTA and eligibility rules as the ACTIVE builder; only the status title differs.
     */
    private fun toExpireSoonViewState(
        warranty: Warranty,
        topCardTitle: String,
        isValidUrl: Boolean,
        supportCta: WarrantyCta,
    ): WarrantyState.Content = WarrantyState.Content(
        statusTitle = viewMapper.statusTitleExpiresSoon(),
        statusDescription = warranty.toDateOrDayLimitStatusDescription(),
        topCardTitle = topCardTitle,
        topCardContent = viewMapper.topCardContentWarranty(),
        isEligibleForExtension = true,
        primaryCta = if (isOwner() && isValidUrl) {
            getExtendWarrantyCta()
        } else {
            supportCta
        },
        secondaryCta = if (isOwner() && isValidUrl) {
            supportCta
        } else {
            null
        },
        status = warranty.status,
        callbackUrl = warranty.callbackUrl,
        detailsSectionList = getDetailsSection()
    )

    /**
     * An expired warranty drops the callback URL and marks extension as not eligible, so an
     * EXTEND_WARRANTY click can never open a browser from this state.
     */
    private fun toExpiredViewState(
        warranty: Warranty,
        topCardTitle: String,
        supportCta: WarrantyCta,
    ): WarrantyState.Content = WarrantyState.Content(
        statusTitle = viewMapper.statusTitleExpired(),
        statusDescription = warranty.toExpirationDateStatusLineDescription(),
        topCardTitle = topCardTitle,
        topCardContent = viewMapper.topCardContentWarranty(),
        isEligibleForExtension = false,
        primaryCta = supportCta,
        secondaryCta = null,
        status = warranty.status,
        callbackUrl = null,
        detailsSectionList = getDetailsSection()
    )

    /**
     * The description is the contact-partner text when a remaining-day count or a readable
     * expiration date exists, and the no-info text otherwise.
     */
    private fun toUnknownViewState(
        warranty: Warranty,
        topCardTitle: String,
        supportCta: WarrantyCta,
    ): WarrantyState.Content = WarrantyState.Content(
        statusTitle = viewMapper.statusTitleNoInfo(),
        statusDescription = warranty.toStatusLineDescriptionWithValidDateOrDays { statusDescriptionContactServicePartner() },
        topCardTitle = topCardTitle,
        topCardContent = viewMapper.topCardContentWarranty(),
        isEligibleForExtension = false,
        primaryCta = supportCta,
        secondaryCta = null,
        status = warranty.status,
        callbackUrl = null,
        detailsSectionList = getDetailsSection()
    )

    /**
     * Picks the most detailed text available. For example, remainingDays = 30 with a parsable date
     * gives the combined text. With 30 days and no parsable date it gives the days-only text. With
     * neither it gives the no-info text.
     */
    private fun Warranty.toDateOrDayLimitStatusDescription(): String {
        val formattedDate = formatExpirationDate()
        return when {
            remainingDays != null && formattedDate != null ->
                viewMapper.statusDescriptionDateAndDaysLimit(remainingDays, formattedDate)
            remainingDays != null -> viewMapper.statusDescriptionDaysLimit(remainingDays)
            formattedDate != null -> viewMapper.statusDescriptionDateLimit(formattedDate)
            else -> viewMapper.statusDescriptionNoInfo()
        }
    }

    /**
     * The lambda has WarrantyViewMapper as its receiver and is only invoked when at least one of
     * the remaining days or the formatted date is present.
     */
    private fun Warranty.toStatusLineDescriptionWithValidDateOrDays(
        descriptionForState: WarrantyViewMapper.() -> String,
    ): String {
        val formattedDate = formatExpirationDate()
        return when {
            remainingDays == null && formattedDate == null -> viewMapper.statusDescriptionNoInfo()
            else -> descriptionForState(viewMapper)
        }
    }

    /**
     * Remaining days are ignored here; only the formatted expiration date decides between the
     * expired-at text and the no-info text.
     */
    private fun Warranty.toExpirationDateStatusLineDescription(): String {
        val formattedDate = formatExpirationDate()
        return when {
            formattedDate != null -> viewMapper.statusDescriptionExpiredAt(formattedDate)
            else -> viewMapper.statusDescriptionNoInfo()
        }
    }

    /**
     * runCatching turns any exception from the date conversion into null. A date that cannot be
     * parsed is therefore treated like a missing date and gets the fallback text instead of
     * crashing the state mapping.
     */
    private fun Warranty.formatExpirationDate(): String? = runCatching {
        expirationDate?.let { aftersalesTimeUtils.isoDateToLocalizedDate(it) }
    }.getOrNull()

    /**
     * A fixed list of four entries holding resource IDs rather than resolved strings. It is
     * identical for every status that builds Content.
     */
    private fun getDetailsSection(): List<DetailsSectionData> = listOf(
        DetailsSectionData(
            icon = R.drawable.ic_warranty_my_service,
            title = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_tile_1,
            description = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_description_1
        ),
        DetailsSectionData(
            icon = R.drawable.ic_warranty,
            title = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_tile_2,
            description = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_description_2
        ),
        DetailsSectionData(
            icon = R.drawable.ic_warranty_renew,
            title = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_tile_3,
            description = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_description_3
        ),
        DetailsSectionData(
            icon = R.drawable.ic_warranty_status,
            title = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_tile_4,
            description = R.string.mystar_leafpage_aftersales_warranty_valid_for_extension_description_4
        ),
    )
}
