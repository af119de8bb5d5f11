/*
 * Runs the user-data step of an in-app charging activation wizard. It builds editable profile
 * fields from the prerequisite, loads banner images and a default credit card, and tells the
 * coordinator whether the step can be completed. All screen data lives in one Compose state
 * object, and every method replaces it with a modified copy. Construction starts two independent
 * coroutines, so the card may arrive before or after the profile fields. Saving validates locally,
 * sends changed user data, then either continues to consent or starts phone verification,
 * depending on whether the stored mobile number is verified and unchanged.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.RequestManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.isFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.InputError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.payment.MBPaymentProvider
import mercedesbenz.feature.common.payment.model.MBPaymentParams
import mercedesbenz.feature.common.payment.model.PaymentAsset
import mercedesbenz.feature.common.payment.model.PaymentMethod
import mercedesbenz.feature.common.profile.creator.InputValidationError
import mercedesbenz.feature.common.profile.creator.ProfileItemConfigurationCreator
import mercedesbenz.feature.common.profile.creator.ProfileItemInputValidator
import mercedesbenz.feature.common.utils.UserValuePolicy
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.InAppChargingCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.collector.ProfileItemValueCollector
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CreditCardData

/**
 * When mbPaymentProvider is null, no card is preloaded, so readiness stays false until
 * paymentAssetReceived supplies a card. ioDispatcher defaults to Dispatchers.IO and is the context
 * for all background work launched here.
 */
class InAppChargingUserDataViewModel(
    private val prerequisite: Prerequisite,
    private val requestManager: RequestManager,
    private val profileItemConfigurationCreator: ProfileItemConfigurationCreator,
    private val profileItemInputValidatorImpl: ProfileItemInputValidator,
    private val profileItemValueCollector: ProfileItemValueCollector,
    val cpdStringProvider: CpdStringProvider,
    private val inAppChargingCoordinator: InAppChargingCoordinator,
    private val userDataRepository: UserDataRepository,
    private val userIdVerificationRepository: UserIdVerificationRepository,
    private val errorMessageProvider: ErrorMessageProvider,
    private val mbPaymentProvider: MBPaymentProvider?,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Each update reads the current value and writes a copy, so concurrent coroutines see
     * whichever copy was written last.
     */
    private val _state = mutableStateOf(InAppChargingUserDataState())
    val state: State<InAppChargingUserDataState> = _state

    /**
     * Carries ready-made payment params to the UI, which opens the asset picker and later hands
     * the chosen asset back through paymentAssetReceived.
     */
    val openAssetPickerEvent = MutableLiveEvent<MBPaymentParams>()

    init {
        // Readiness is evaluated only after the profile fields exist, because it checks their
        // texts; running it earlier would judge an empty field map.
        viewModelScope.launch(ioDispatcher) {
            initGeneralTexts()
            initProfileItems()
            initBannerImages()
            evaluateCompletionReadiness()
        }
        // Runs separately so slow banner loading does not delay the card. initCreditCardData
        // re-evaluates readiness itself once a card is set.
        viewModelScope.launch(ioDispatcher) {
            initCreditCardData()
        }
    }

    private fun initGeneralTexts() {
        _state.value = _state.value.copy(
            serviceDetailsTitle = prerequisite.serviceDetailsTitle ?: "",
            serviceDetailsDescription = prerequisite.serviceDetailsDescription ?: ""
        )
    }

    private suspend fun initProfileItems() {
        // A null result becomes an empty map. With no fields, no text is blank, so readiness then
        // depends only on the card.
        val initialProfileItemConfiguration = profileItemConfigurationCreator.prepareProfileItemConfigurations(
            prerequisite.categories,
            cpdStringProvider
        ) ?: emptyMap()
        withContext(Dispatchers.Main) {
            _state.value = _state.value.copy(profileItemConfigurations = initialProfileItemConfiguration)
        }
    }

    private suspend fun initBannerImages() {
        val serviceDetailsBannerLight = prerequisite.serviceDetailsBannerUrl?.let {
            // Glide's submit().get() blocks the calling thread until the bitmap is loaded, which
            // is why this runs on the IO dispatcher. Any failure yields a null banner, as does a
            // missing URL.
            runCatching { requestManager.asBitmap().load(it).submit().get() }.getOrNull()
        }
        val serviceDetailsBannerDark = prerequisite.serviceDetailsDarkModeBannerUrl?.let {
            runCatching { requestManager.asBitmap().load(it).submit().get() }.getOrNull()
        }
        withContext(Dispatchers.Main) {
            _state.value = _state.value.copy(
                serviceDetailsBannerLight = serviceDetailsBannerLight,
                serviceDetailsBannerDark = serviceDetailsBannerDark
            )
        }
    }

    private suspend fun initCreditCardData() {
        // Without a payment provider, nothing is loaded and isLoading is left untouched.
        mbPaymentProvider ?: return
        MBIngressKit.getAuthorizedTokenAwait().onSuccessContinue { accessToken ->
            MBLoggerKit.d("Loading credit card data...")
            _state.value = _state.value.copy(isLoading = true)
            // Falls back to a default User when the fetch returns no value. The locale takes the
            // first two characters of each code, e.g. language "de" and country "DE" give de_DE,
            // and a three-letter code like "deu" is cut to "de".
            val user = userDataRepository.fetchUser().value ?: User()
            val mPayParams = MBPaymentParams(
                authToken = accessToken,
                merchantId = prerequisite.paymentId,
                paymentMethod = PaymentMethod.CREDIT_CARD,
                locale = Locale(user.languageCode.take(2), user.countryCode.take(2))
            )
            // Only the first asset is inspected. A null or empty list, or a first asset that is
            // not a credit card, leaves no card selected even if later assets are cards.
            val firstAsset = mbPaymentProvider.loadAssets(mPayParams)?.firstOrNull()
            if (firstAsset is PaymentAsset.CreditCard) {
                MBLoggerKit.d("PaymentAssets received. Selecting first one...")
                withContext(Dispatchers.Main) {
                    _state.value = _state.value.copy(
                        creditCardData = CreditCardData(firstAsset.cardId, firstAsset.title, firstAsset.subtitle, firstAsset.lightIcon, firstAsset.darkIcon, false),
                        isLoading = false
                    )
                    // Card presence is one of the two readiness conditions, so readiness must be
                    // recomputed once the card is stored.
                    evaluateCompletionReadiness()
                }
            } else {
                MBLoggerKit.d("No suitable PaymentAssets received.")
                _state.value = _state.value.copy(isLoading = false)
            }
        }.onFailure {
            MBLoggerKit.e("Could not get Authorized token! $it")
            // A token failure ends loading and shows the general error dialog, leaving
            // creditCardData null.
            _state.value = _state.value.copy(errorMessage = errorMessageProvider.generalError(), isLoading = false)
        }
    }

    /** update newly entered text value for a specific form field in state */
    fun updateProfileFieldValue(newValue: String, fieldType: ProfileFieldType) {
        val stateProfileItemConfigurations = _state.value.profileItemConfigurations.toMutableMap()
        // An unknown field type is skipped for the text update, but its error entry is still
        // removed below.
        stateProfileItemConfigurations[fieldType]?.let {
            stateProfileItemConfigurations[fieldType] = it.copy(text = newValue)
        }
        val updatedProfileItemErrors = _state.value.profileItemErrors.toMutableMap()
        // Editing a field clears its error right away, whether that error came from local
        // validation or from the server.
        updatedProfileItemErrors.remove(fieldType)
        _state.value =
            _state.value.copy(
                profileItemConfigurations = stateProfileItemConfigurations,
                profileItemErrors = updatedProfileItemErrors
            )
        evaluateCompletionReadiness()
    }

    fun saveUserDataAndContinue() {
        MBLoggerKit.d("Saving user data")
        // Local validation runs synchronously before any network call. Its result replaces the
        // whole error map, discarding earlier server errors.
        val updatedProfileItemErrors = collectPotentialProfileItemErrors()
        _state.value = _state.value.copy(profileItemErrors = updatedProfileItemErrors)
        if (updatedProfileItemErrors.isNotEmpty()) {
            MBLoggerKit.d("Aborting since profileItemErrors were detected for following fields: ${updatedProfileItemErrors.values}")
        } else {
            viewModelScope.launch(ioDispatcher) {
                _state.value = _state.value.copy(isSaving = true)
                // The stored user is compared with the user built from the form fields. The update
                // request is sent only when they differ, so an unchanged form skips straight to
                // the mobile check.
                val currentUser = userDataRepository.fetchUser().value ?: User()
                val updatedUser = profileItemValueCollector.collectProfileItemValues(
                    _state.value.profileItemConfigurations.values.toList()
                )
                if (currentUser != updatedUser) {
                    MBLoggerKit.d("New profile attribute values detected. Sending user object to BFF...")
                    // The locale string sent with the update is derived from the updated user, not
                    // the stored one.
                    val userUpdateResult = userDataRepository.updateUserAwait(updatedUser, updatedUser.userLocale().format())
                    if (userUpdateResult.isFailure()) {
                        MBLoggerKit.e("An error occurred while sending user object to BFF")
                        @Suppress("UNCHECKED_CAST")
                        val requestError = (userUpdateResult as AsyncResult.Error<User, ResponseError<out RequestError>>).error.requestError
                        (requestError as? InputError)?.fieldErrors?.let { profileItemErrorsFromUserInputErrors(it) }?.let { profileItemErrors ->
                            MBLoggerKit.d("Invalid content for profileFields: $profileItemErrors")
                            _state.value = _state.value.copy(profileItemErrors = profileItemErrors)
                        } ?: run { _state.value = _state.value.copy(errorMessage = errorMessageProvider.generalError()) }
                        _state.value = _state.value.copy(isSaving = false)
                        // Leaves the coroutine so that neither consent nor verification happens
                        // after a failed update. isSaving is reset just before.
                        return@launch
                    }
                }
                // Strips spaces and hyphens before comparing, e.g. "0171 123-45" becomes
                // "017112345".
                val enteredMobile = _state.value.profileItemConfigurations[ProfileFieldType.MOBILE_PHONE]?.text?.replace(" ", "")?.replace("-", "")
                // Compares against currentUser, fetched before the update, so a newly entered
                // number never matches and always leads to verification.
                val phoneNumbersMatch = currentUser.mobilePhone == enteredMobile
                // Consent is reached only for a verified number equal to the entered one. Every
                // other case, including a null verified flag, goes to verification.
                if (currentUser.mobileVerified == true && phoneNumbersMatch) {
                    MBLoggerKit.d("Proceeding with InAppCharging consent screen")
                    _state.value.creditCardData?.cardId?.let { creditCardId ->
                        withContext(Dispatchers.Main) {
                            inAppChargingCoordinator.onProceedWithConsent(creditCardId)
                        }
                    } ?: run { MBLoggerKit.wtf("Missing credit card info!") }
                } else {
                    MBLoggerKit.d("Starting phone verification for $enteredMobile...")
                    if (enteredMobile != null) {
                        startVerification(VerificationTransaction(VerificationType.MOBILE_PHONE_NUMBER, enteredMobile))
                    } else {
                        MBLoggerKit.wtf("Missing mobilePhone info!")
                    }
                }
                // Because startVerification suspends until the request finishes, isSaving stays
                // true for the whole verification call.
                _state.value = _state.value.copy(isSaving = false)
            }
        }
    }

    /**
     * Server field names are converted to field types, and types not shown in the form are
     * dropped. The result is merged into the existing errors, with a null description stored as an
     * empty string.
     */
    private fun profileItemErrorsFromUserInputErrors(userInputErrors: Map<String, String>): Map<ProfileFieldType, String>? {
        val profileFieldErrors = userInputErrors.map { (fieldName, description) ->
            ProfileFieldType.getByFieldName(fieldName) to description
        }.filter {
            _state.value.profileItemConfigurations.keys.contains(it.first)
        }
        if (profileFieldErrors.isEmpty()) {
            // Returning null, rather than an empty map, tells the caller to show the general error
            // dialog.
            return null
        }
        val newItemErrors = _state.value.profileItemErrors.toMutableMap()
        profileFieldErrors.forEach { (fieldType, errorMessage) ->
            newItemErrors[fieldType] = errorMessage ?: ""
        }
        return newItemErrors
    }

    fun openMPayAssetChooser() {
        // Fetches a fresh token and user on each call. preselectedAssetId passes the currently
        // chosen card, or null if none is selected yet.
        viewModelScope.launch(ioDispatcher) {
            MBIngressKit.getAuthorizedTokenAwait().onSuccessContinue { accessToken ->
                MBLoggerKit.d("Open MPay asset picker...")
                val user = userDataRepository.fetchUser().value ?: User()
                openAssetPickerEvent.sendEvent(
                    MBPaymentParams(
                        authToken = accessToken,
                        merchantId = prerequisite.paymentId,
                        paymentMethod = PaymentMethod.CREDIT_CARD,
                        preselectedAssetId = _state.value.creditCardData?.cardId,
                        locale = Locale(user.languageCode.take(2), user.countryCode.take(2))
                    )
                )
            }.onFailure {
                MBLoggerKit.e("Could not get Authorized token! $it")
                // Only the error dialog is set on token failure. No picker event is sent.
                _state.value = _state.value.copy(errorMessage = errorMessageProvider.generalError())
            }
        }
    }

    fun paymentAssetReceived(paymentAsset: PaymentAsset) {
        MBLoggerKit.d("Received payment asset details: $paymentAsset")
        // Non-credit-card assets are ignored and keep the previous card, but readiness is still
        // re-evaluated.
        if (paymentAsset is PaymentAsset.CreditCard) {
            _state.value = _state.value.copy(
                creditCardData = CreditCardData(paymentAsset.cardId, paymentAsset.title, paymentAsset.subtitle, paymentAsset.lightIcon, paymentAsset.darkIcon)
            )
        }
        evaluateCompletionReadiness()
    }

    fun dismissErrorDialog() {
        _state.value = _state.value.copy(errorMessage = null)
    }

    private suspend fun startVerification(transaction: VerificationTransaction) {
        // Only EMAIL transactions are checked against the mail policy. Every other type, including
        // MOBILE_PHONE_NUMBER, is checked against the phone policy.
        if (!checkVerificationInput(transaction.subject, transaction.type == VerificationType.EMAIL)) {
            MBLoggerKit.e("Aborting since verification subject is not valid: ${transaction.subject}")
            return
        }
        // On success, the coordinator navigates to phone verification on the main thread with the
        // card id and the normalized number.
        userIdVerificationRepository.startTransactionAwait(transaction)
            .onSuccessContinue {
                withContext(Dispatchers.Main) {
                    MBLoggerKit.d("Verification transaction successfully initiated. Navigating to phone number verification screen...")
                    _state.value.creditCardData?.cardId?.let { creditCardId ->
                        inAppChargingCoordinator.onVerifyPhoneNumber(creditCardId, transaction.subject)
                    } ?: run { MBLoggerKit.wtf("Missing credit card info!") }
                }
            }.onFailureContinue {
                // Conflict maps to "mail exists" for email and to "mobile exists" otherwise.
                // BadRequest for a phone number maps to the invalid-phone text. Anything else uses
                // the default message, preferring the first non-blank field error and falling back
                // to the general error.
                val message = when {
                    (it.requestError is HttpError.Conflict && transaction.type == VerificationType.EMAIL) ->
                        cpdStringProvider.getString(R.string.registration_error_mail_exists)
                    (it.requestError is HttpError.Conflict) ->
                        cpdStringProvider.getString(R.string.registration_error_mobile_exists)
                    (it.requestError is HttpError.BadRequest && transaction.type == VerificationType.MOBILE_PHONE_NUMBER) ->
                        cpdStringProvider.getString(R.string.login_phone_only_invalid_input)
                    else -> errorMessageProvider.defaultErrorMessage(it, InputError::class.java) { errors ->
                        errors.fieldErrors.values.firstOrNull { it.isNotBlank() } ?: errorMessageProvider.generalError()
                    }
                }
                MBLoggerKit.e("Verification transaction failed: $message")
                _state.value = _state.value.copy(errorMessage = message)
            }
    }

    private fun checkVerificationInput(verificationSubject: String, isMail: Boolean): Boolean {
        // Spaces are removed before validation. As a side effect, an invalid subject sets the
        // matching error dialog text before false is returned.
        return when {
            isMail && !UserValuePolicy.Mail.isValid(verificationSubject.replace(" ", "")) -> {
                _state.value = _state.value.copy(
                    errorMessage = cpdStringProvider.getString(R.string.login_invalid_input)
                )
                false
            }

            isMail.not() && !UserValuePolicy.Phone.isValid(verificationSubject.replace(" ", "")) -> {
                _state.value = _state.value.copy(
                    errorMessage = cpdStringProvider.getString(R.string.login_phone_only_invalid_input)
                )
                false
            }

            else -> true
        }
    }

    private fun collectPotentialProfileItemErrors(): Map<ProfileFieldType, String> {
        // A field yields an entry only when validation fails and its own error provider returns a
        // message. A field without a provider passes silently even when invalid.
        return _state.value.profileItemConfigurations.values.mapNotNull {
            val validationError = profileItemInputValidatorImpl.validationError(value = it.text, validationRule = it.fieldValidation, usage = it.fieldUsage)
            var errorMessage: String? = null
            if (validationError != InputValidationError.None) {
                errorMessage = it.errorMessageProvider?.getErrorMsg(cpdStringProvider, validationError)
            }
            errorMessage?.let { message -> it.fieldType to message }
        }.toMap()
    }

    fun evaluateCompletionReadiness() {
        // Ready means no field text is null or blank and a card is selected. For example, two
        // fields with one empty text report false even when a card is present.
        val anyToBeCompleted = _state.value.profileItemConfigurations.values.any { profileItemConfiguration ->
            profileItemConfiguration.text.isNullOrBlank()
        }
        // Called after init, every edit, and every card change, so the coordinator always receives
        // the latest readiness.
        inAppChargingCoordinator.onUserDataProvided(!anyToBeCompleted && _state.value.creditCardData != null)
    }
}
