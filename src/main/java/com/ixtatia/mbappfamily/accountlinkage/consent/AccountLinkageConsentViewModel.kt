/*
 * Holds the state of the consent screen. At construction the first non-blank legal text among the
 * prerequisites goes into consentText, and contentVisible follows it. On confirm, the first
 * non-blank linkout URL has its two redirect placeholders filled and is wrapped as a single
 * CONNECT action in an AccountLinkage. That linkage is sent to the interactor, then emitted in a
 * ConfirmEvent. Cancel only emits cancelEvent.
 */
package com.ixtatia.mbappfamily.accountlinkage.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageConsentInteractor
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountActionType
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkageAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

class AccountLinkageConsentViewModel(
    private val consentInteractor: AccountLinkageConsentInteractor,
    private val prerequisites: List<Prerequisite>,
    private val chargingRedirectUri: String,
    private val vodafoneRedirectUri: String
) : ViewModel() {

    val progressVisible = MutableLiveData<Boolean>()
    val consentText = MutableLiveData<String>()
    /**
     * If no prerequisite has legal text, consentText never gets a value, so contentVisible has
     * none either, rather than false.
     */
    val contentVisible: LiveData<Boolean> = consentText.map {
        !it.isNullOrBlank()
    }

    val confirmEvent = MutableLiveEvent<ConfirmEvent>()
    val cancelEvent = MutableLiveUnitEvent()

    init {
        // For legal texts [null, "", "Terms A", "Terms B"] this picks "Terms A".
        prerequisites
            .firstOrNull { !it.legalText.isNullOrBlank() }
            ?.legalText
            ?.let { showConsentText(it) }
    }

    fun onConfirmClicked() {
        sendConsentApprovedAndConfirm()
    }

    fun onCancelClicked() {
        cancelEvent.sendEvent()
    }

    private fun sendConsentApprovedAndConfirm() {
        // Only the first prerequisite with a non-blank URL is used, even if it has neither
        // placeholder. String.replace swaps every occurrence of each placeholder for the matching
        // redirect URI, and a URL with no placeholder passes through unchanged.
        val linkoutUrl = prerequisites
            .firstOrNull { !it.linkoutUrl.isNullOrBlank() }
            ?.linkoutUrl
            ?.replace("REDIRECT_PLACEHOLDER_CHARGING", chargingRedirectUri)
            ?.replace("REDIRECT_PLACEHOLDER_VODAFONE", vodafoneRedirectUri)

        if (linkoutUrl != null) {
            // This cannot throw, because a non-null linkoutUrl means the list is not empty. The
            // message is the same first non-blank legal text that was shown, and may be null.
            val consentMessage = prerequisites.firstOrNull { !it.legalText.isNullOrBlank() }?.legalText
            val actions = listOf(
                AccountLinkageAction(
                    actionType = AccountActionType.CONNECT,
                    displayText = null,
                    url = linkoutUrl
                )
            )
            // Only actions and legalText carry data here. Every other field is null, false or an
            // empty string.
            val linkage = AccountLinkage(
                connectionState = null, userAccountId = null, vendorId = "", vendorDisplayName = "",
                description = "", descriptionLinks = null, isDefault = false, iconUrl = null, bannerUrl = null,
                accountType = null, actions = actions, legalText = consentMessage
            )

            // The approval goes to the interactor before the UI is told to open the URL.
            consentInteractor.sendApproval(linkage)
            confirmEvent.sendEvent(
                ConfirmEvent(linkage, linkoutUrl)
            )
        } else {
            // With no URL, nothing is sent and no event fires, so the screen stays as it is.
            MBLoggerKit.e("Given prerequisites do not contain a connect url.")
        }
    }

    private fun showConsentText(text: String) {
        consentText.value = text
    }

    /**
     * connectUrl equals the url of the linkage's single action.
     */
    data class ConfirmEvent(val linkage: AccountLinkage, val connectUrl: String)
}
