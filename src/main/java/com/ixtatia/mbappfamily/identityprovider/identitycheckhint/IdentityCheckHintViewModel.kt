/*
 * View model for the identity check hint screen. Creating it starts three independent loads: the
 * custom terms of use, the user's profile picture and the first available identity provider with
 * its consent text. Their results reach the UI through LiveData fields, and button taps come back
 * as one-shot events. The privacy statement link is resolved from the stored agreements result, or
 * waits for that result if it has not arrived yet.
 */
package com.ixtatia.mbappfamily.identityprovider.identitycheckhint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider
import com.ixtatia.mbappfamily.identityprovider.identitycheckhint.interactor.IdentityCheckInteractor
import com.ixtatia.mbappfamily.identityprovider.interactor.IdentityProviderInteractor
import com.ixtatia.mbappfamily.utils.provider.ImageProvider
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.shared.onInitial
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.R
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.legal.tou.custom.CustomAgreementsService
import mercedesbenz.feature.legal.tou.custom.CustomUserAgreements
import mercedesbenz.feature.legal.utils.extensions.hasPdf

class IdentityCheckHintViewModel(
    fromProfileOrAssignmentSummary: Boolean,
    private val identityCheckInteractor: IdentityCheckInteractor,
    private val identityProviderInteractor: IdentityProviderInteractor,
    private val customService: CustomAgreementsService,
    private val userLocaleProvider: UserLocaleProvider,
    private val imageProvider: ImageProvider,
    private val profilePictureInteractor: ProfilePictureInteractor,
) : ViewModel() {

    /**
     * Set only once getFirstAvailableIdentityProvider returns a provider; while it is null, a
     * start tap does nothing.
     */
    var identityProvider: MBIdentityProvider? = null
    val fromProfile = MutableLiveData(fromProfileOrAssignmentSummary)
    val consent = MutableLiveData<Consent>()
    val consentCheckboxCheckedInitially = MutableLiveData(false)
    /**
     * Stays true if no provider is found, because the loader returns before it posts false.
     */
    val isConsentLoading = MutableLiveData(true)
    val imageByteArray = MutableLiveData<ByteArray>()
    /**
     * Changed only by the stored consent state and by checkbox changes, so it starts disabled
     * until one of them enables it.
     */
    val startButtonEnabled = MutableLiveData(false)
    val onStartClickEvent = MutableLiveEvent<MBIdentityProvider>()
    val onLaterClickedEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveUnitEvent()
    val showPdfAgreementsEvent = MutableLiveEvent<String>()
    val showWebAgreementsEvent = MutableLiveEvent<String>()
    /**
     * Null until the terms fetch finishes; handleAgreementsResponseIfAvailable uses that null to
     * decide whether to wait.
     */
    private val agreements = MutableLiveData<AgreementsLoadingResult>()

    /**
     * Each loader launches its own coroutine, so calling them in this order does not set the order
     * in which their results arrive.
     */
    init {
        loadCustomTermsOfUse()
        fetchProfilePicture()
        loadIdentityProvider()
    }

    private fun loadCustomTermsOfUse() {
        viewModelScope.launch {
            val settings = userLocaleProvider.userLocaleSettings()
            val language = settings.locale.format()
            val country = settings.countryCode.uppercase()
            val result = customService.fetchAgreements(language, country, false, true)
            // Exactly one of the two result fields is non-null in each posted value.
            result.onSuccess {
                agreements.postValue(AgreementsLoadingResult(it, null))
            }.onFailure {
                agreements.postValue(AgreementsLoadingResult(null, it))
            }
        }
    }

    private fun loadIdentityProvider() {
        viewModelScope.launch {
            // With no provider the coroutine ends here, so no consent is posted and the start
            // button stays disabled.
            val mbIdentityProvider: MBIdentityProvider = identityProviderInteractor.getFirstAvailableIdentityProvider() ?: return@launch
            identityProvider = mbIdentityProvider
            val consentDescription = identityCheckInteractor.getConsentDescription(mbIdentityProvider)
            val consentTags = identityCheckInteractor.getConsentTags(mbIdentityProvider)
            val consentAccepted = identityCheckInteractor.isConsentAccepted(mbIdentityProvider)
            // The description, tags and accepted flag are looked up one after another and posted
            // only after all three have been read.
            consent.postValue(Consent(consentDescription, consentTags))
            consentCheckboxCheckedInitially.postValue(consentAccepted)
            startButtonEnabled.postValue(consentAccepted)
            isConsentLoading.postValue(false)
        }
    }

    /**
     * Overrides the value posted from the stored consent. It uses value rather than postValue, so
     * it must be called on the main thread.
     */
    fun onTermsAcceptedChanged(accepted: Boolean) {
        startButtonEnabled.value = accepted
    }

    fun onStartClicked() {
        startIdentityProcess()
    }

    fun onLaterClicked() {
        onLaterClickedEvent.sendEvent()
    }

    /**
     * The start event is sent before consent is stored; storing runs in its own coroutine and does
     * not delay navigation.
     */
    private fun startIdentityProcess() {
        identityProvider?.let { provider ->
            onStartClickEvent.sendEvent(provider)

            viewModelScope.launch {
                identityCheckInteractor.setConsentAccepted(provider, true)
            }
        }
    }

    fun onPrivacyStatementSelected() {
        // Selects the jumio agreement from whatever agreements result is loaded.
        showAgreementsIfPossibleOrWait(CustomUserAgreements::jumio)
    }

    private fun showAgreementsIfPossibleOrWait(
        agreementsAccessor: (CustomUserAgreements) -> CustomUserAgreement?,
    ) {
        // Returns false only while no agreements result has arrived.
        if (!handleAgreementsResponseIfAvailable(agreementsAccessor)) {
            waitForAgreements(agreementsAccessor)
        }
    }

    /**
     * Returns true once a result exists and has been turned into exactly one event. A failed
     * fetch, a missing agreement, or a PDF agreement without a file path gives an error event; a
     * PDF agreement gives its path; any other agreement gives its original URL.
     */
    private fun handleAgreementsResponseIfAvailable(
        agreementsAccessor: (CustomUserAgreements) -> CustomUserAgreement?,
    ): Boolean {
        val agreementsLoadingResult: AgreementsLoadingResult? = agreements.value

        if (agreementsLoadingResult != null) {
            val agreementsResponse: CustomUserAgreements? = agreementsLoadingResult.agreements

            if (agreementsResponse == null || agreementsLoadingResult.error != null) {
                errorEvent.sendEvent()
            } else {
                val agreement: CustomUserAgreement? = agreementsAccessor(agreementsResponse)
                if (agreement != null) {
                    if (agreement.hasPdf()) {
                        val path = agreement.filePath
                        if (path != null) {
                            showPdfAgreementsEvent.sendEvent(path)
                        } else {
                            errorEvent.sendEvent()
                        }
                    } else {
                        showWebAgreementsEvent.sendEvent(agreement.originalUrl)
                    }
                } else {
                    errorEvent.sendEvent()
                }
            }

            return true
        }

        return false
    }

    private fun waitForAgreements(agreementsAccessor: (CustomUserAgreements) -> CustomUserAgreement?) {
        // observeForever is used because the view model has no lifecycle owner. The observer
        // removes itself on its first call, so it fires once and then reruns the handler, which
        // now finds the value set. Each tap made while waiting registers its own observer, so two
        // early taps produce two events.
        agreements.observeForever(object : Observer<AgreementsLoadingResult> {
            override fun onChanged(value: AgreementsLoadingResult) {
                agreements.removeObserver(this)
                handleAgreementsResponseIfAvailable(agreementsAccessor)
            }
        })
    }

    private fun fetchProfilePicture() {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled, so every later picture emission
            // replaces the displayed image.
            profilePictureInteractor.getUserProfilePicture().collectLatest { result ->
                result.onSuccess {
                    imageByteArray.postValue(it)
                }.onFailure {
                    // A failure is only logged, and the last posted image stays in place.
                    MBLoggerKit.e("Failed to collect new profile picture: $errorCode")
                }.onInitial {
                    // Fall back to the placeholder image if no profile picture is available
                    val placeholder = this ?: imageProvider.getImage(R.drawable.img_profile_placeholder, true)
                    // The initial result's own bytes are used when present; the drawable is loaded
                    // only when they are null.
                    imageByteArray.postValue(placeholder)
                }
            }
        }
    }

    /**
     * Built from the provider-specific description and tags that loadIdentityProvider fetched.
     */
    data class Consent(val description: String, val tags: List<String>)

    /**
     * Either a null agreements value or a non-null error is treated as a failed load by the
     * handler.
     */
    private data class AgreementsLoadingResult(
        val agreements: CustomUserAgreements?,
        val error: ResponseError<out RequestError>?,
    )
}
