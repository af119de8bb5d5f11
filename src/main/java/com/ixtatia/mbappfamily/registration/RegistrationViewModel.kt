/*
 * Drives the registration of a new user name. init runs load, which fetches the profile fields for
 * the chosen country and language. Those fields become form items, and the terms are then prepared
 * through the legal interactor. Entered values flow through the resolver into userCreator, and
 * each change rechecks fieldsComplete. Checkbox toggles update legalAccepted, and registerAllowed
 * combines these two flags with bottomProgressVisible. onRegisterClicked sends the built user and
 * the accepted terms to the register interactor. Its callback turns the result into
 * registrationSuccessEvent or errorEvent.
 */
package com.ixtatia.mbappfamily.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbappfamily.profile.ProfileVisitor
import com.ixtatia.mbappfamily.profile.UserCreator
import com.ixtatia.mbappfamily.profile.creator.DynamicProfileItemsCreator
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldResolutionStrategy
import com.ixtatia.mbappfamily.profile.fields.ProfileRecyclerViewable
import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback
import com.ixtatia.mbappfamily.profile.fields.ProfileViewable
import com.ixtatia.mbappfamily.profile.fields.toProfileFields
import com.ixtatia.mbappfamily.registration.interactor.RegisterUserInteractor
import com.ixtatia.mbappfamily.registration.interactor.RegistrationLegalInteractor
import com.ixtatia.mbappfamily.registration.items.BaseRegistrationLegalItem
import com.ixtatia.mbappfamily.registration.items.RegistrationLegalCaptionItem
import com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserInputError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.SquashedLiveData
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The registration of a new user name ([loginUser], with the country and language it chose): the profile fields the
 * country asks for, the terms to accept, and the registration. Registering is allowed once every mandatory field is
 * filled in and every mandatory term accepted; a registered user goes on to the login.
 */
class RegistrationViewModel(
    private val loginUser: LoginUser,
    val stageConfig: StageConfig,
    private val legalInteractor: RegistrationLegalInteractor,
    private val registerUserInteractor: RegisterUserInteractor,
    private val profileFieldsLoader: ProfileFieldsLoader,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * The locale may be null; every language code derived from it then becomes an empty string.
     */
    private val locale: UserLocale? = loginUser.userLocaleSettings?.locale
    private val userCreator = UserCreator.create(
        User(
            email = if (loginUser.isMail) loginUser.user else "",
            mobilePhone = if (loginUser.isMail) "" else loginUser.user,
            countryCode = loginUser.userLocaleSettings?.countryCode.orEmpty(),
            languageCode = locale?.languageCode.orEmpty()
        )
    )

    val generalProgressVisible = MutableLiveData(false)
    val bottomProgressVisible = MutableLiveData(false)
    val webLoginRequestRunning = MutableLiveData(false)
    val contentAvailable = MutableLiveData(false)
    val legalItems = MutableLiveArrayList<BaseRegistrationLegalItem>()
    val formItems = MutableLiveData<List<ProfileRecyclerViewable>>()

    private val fieldsComplete = MutableLiveData(false)
    private val legalAccepted = MutableLiveData(false)
    /**
     * Each source is paired with a boolean: true for fieldsComplete and legalAccepted, false for
     * bottomProgressVisible. A running registration therefore takes part in the result alongside
     * the two completion flags.
     */
    val registerAllowed = SquashedLiveData().apply {
        squashSource(fieldsComplete, true)
        squashSource(legalAccepted, true)
        squashSource(bottomProgressVisible, false)
    }

    val registrationSuccessEvent = MutableLiveEvent<LoginUser>()
    val showMmeIdInfoEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveEvent<String>()

    /** Each entered value goes into the user to register. */
    private val resolver = object : ProfileVisitor<ProfileViewable, Unit> {
        // Attaches a value callback to each form item. Only non-null values reach userCreator, and
        // each one rechecks completeness, so registerAllowed follows the typing.
        override fun visit(profileField: ProfileField, params: ProfileViewable) {
            params.applyCallback(object : ProfileValueCallback {
                override fun onValueChanged(value: String?) {
                    if (value != null) {
                        userCreator.update(profileField, value)
                        updateFieldsComplete()
                    }
                }
            })
        }
    }

    /**
     * Supplies the value a field shows: the value already in the user being built, or "" when it
     * has none.
     */
    private val formatter = object : ProfileVisitor<Unit, String> {
        override fun visit(profileField: ProfileField, params: Unit): String = userCreator.value(profileField).orEmpty()
    }

    fun onMmeIdClicked() {
        showMmeIdInfoEvent.sendEvent()
    }

    fun onRegisterClicked() {
        // Set before launching so registerAllowed reflects the running request at once. Both
        // onAlways and the line after register set it back to false.
        bottomProgressVisible.value = true
        viewModelScope.launch {
            // The consent is whatever the legal interactor reports as accepted at the moment of
            // the click.
            registerUserInteractor.register(userCreator.user(), loginUser, legalInteractor.getAcceptedUpdates(), registrationCallback)
            bottomProgressVisible.value = false
        }
    }

    private fun load() {
        generalProgressVisible.value = true
        viewModelScope.launch {
            val countryCode = loginUser.userLocaleSettings?.countryCode.orEmpty()
            when (val result = profileFieldsLoader.loadFields(countryCode, locale?.languageCode.orEmpty())) {
                is AsyncResult.Success -> {
                    // Email and mobile phone are left out of the form because userCreator already
                    // holds the user name in one of them.
                    val fields = result.value.toProfileFields().filterNot { it is ProfileField.Email || it is ProfileField.MobilePhone }
                    formItems.value = DynamicProfileItemsCreator(
                        resolver, userCreator.user(), ProfileFieldResolutionStrategy.Mandatory(), formatter, true, stringProvider
                    ).createItems(fields)
                    // Rechecked once the items exist. Before this point formItems is null, which
                    // counts as an empty list, and none over an empty list yields true.
                    updateFieldsComplete()
                    // The terms are prepared only after the fields loaded. On a load error no
                    // legal items appear and contentAvailable stays false.
                    legalInteractor.prepareAgreements(legalCallback)
                }
                is AsyncResult.Error -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            }
            // Runs after either branch. The legal callback sets the flag again by itself when it
            // prepares or finishes.
            generalProgressVisible.value = false
        }
    }

    private fun updateFieldsComplete() {
        // True when no form item has a blank value in userCreator. With three items and one blank
        // value the result is false; with zero items it is true.
        fieldsComplete.value = formItems.value.orEmpty().none { userCreator.value(it.associatedField()).isNullOrBlank() }
    }

    private val legalCallback = object : RegistrationLegalInteractor.LegalCallback {
        override fun onPrepareLegalDocuments() {
            generalProgressVisible.value = true
        }

        override fun onLegalDocumentsLoaded(captions: List<DisplayableAgreementCaption>, checkboxes: List<DisplayableAgreementCheckbox>) {
            // Captions come first, then checkboxes, in the order given. Each checkbox toggle
            // stores its acceptance and recomputes legalAccepted.
            legalItems.value = ArrayList(
                captions.map { RegistrationLegalCaptionItem(it.text) } +
                    checkboxes.map { checkbox ->
                        RegistrationLegalCheckboxItem(checkbox.index, checkbox.text) { id, checked ->
                            legalInteractor.setAcceptance(id, checked)
                            legalAccepted.value = legalInteractor.allMandatoryApproved
                        }
                    }
            )
            // Read right after loading, so the flag matches the interactor before any checkbox is
            // touched.
            legalAccepted.value = legalInteractor.allMandatoryApproved
            contentAvailable.value = true
            generalProgressVisible.value = false
        }

        override fun onLegalDocumentsLoadingError(error: ResponseError<out RequestError>) {
            generalProgressVisible.value = false
            // A failed terms load ends the progress and shows the default error text;
            // contentAvailable stays false.
            errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
        }
    }

    private val registrationCallback = object : RegisterUserInteractor.Callback {
        override fun onRegistrationSuccess(userName: String?) {
            // The userName from the service is not used; the login goes on with the original
            // loginUser.
            registrationSuccessEvent.sendEvent(loginUser)
        }

        override fun onAlreadyRegistered() {
            errorEvent.sendEvent(
                stringProvider.getString(if (loginUser.isMail) R.string.registration_error_mail_exists else R.string.registration_error_mobile_exists)
            )
        }

        override fun onRegistrationCurrentlyNotPossible() {
            errorEvent.sendEvent(errorMessageProvider.generalError())
        }

        override fun onConsentNotGiven() {
            errorEvent.sendEvent(stringProvider.getString(R.string.registration_consent_missing))
        }

        override fun onUserInputErrors(errors: List<UserInputError>) {
            // Descriptions are joined line by line, and null descriptions are dropped. Errors
            // described "Too short" and null give "Too short". With no description at all, the
            // generic invalid-input text is shown.
            errorEvent.sendEvent(errors.mapNotNull { it.description }.joinToString("\n").ifEmpty { stringProvider.getString(R.string.profile_input_invalid) })
        }

        override fun onUnknownError(error: ResponseError<out RequestError>?) {
            errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
        }

        override fun onAlways() {
            // Clears the progress whatever the outcome, which makes registerAllowed take it into
            // account again.
            bottomProgressVisible.value = false
        }
    }

    /**
     * Placed after every property. Property initializers and init blocks run in declaration order,
     * and the coroutine from load may start at once. legalCallback and registrationCallback must
     * already be set by then.
     */
    init {
        load()
    }
}
