/*
 * Holds the profile edit form's state and drives its saving. On creation it loads the country's
 * field definitions, keeps those the edit mode includes and builds rows whose callbacks feed
 * UserCreator. UserCreator is the single editable copy of the user, and the constructor's user
 * stays as the baseline for change checks. A host observes the LiveData flags and events. Saving
 * compares the edited user with the baseline and chooses between verification, a deletion screen,
 * landline deletion, an adaption-values update and a plain update. Each network call shows
 * progress and ends in updatedEvent or one of the error events.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.CachedProfileFieldsLoader
import com.ixtatia.mbappfamily.profile.ProfileVisitor
import com.ixtatia.mbappfamily.profile.UserCreator
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldResolutionStrategy
import com.ixtatia.mbappfamily.profile.fields.ProfileRecyclerViewable
import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback
import com.ixtatia.mbappfamily.profile.fields.ProfileViewable
import com.ixtatia.mbappfamily.profile.fields.ResolutionStrategyBuilder
import com.ixtatia.mbappfamily.profile.fields.toProfileFields
import com.ixtatia.mbappfamily.profile.verification.VerificationInteractor
import com.ixtatia.mbappfamily.profile.verification.VerificationUser
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.InputError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinator

/**
 * The profile edit screen (fragment_profile_dynamic_edit): the fields of [editMode] that the user's country asks
 * for, as rows, and their saving. A new e-mail address or phone number is verified before it is taken; a cleared
 * landline number is deleted; a cleared e-mail address or mobile number goes to its deletion screen.
 */
class ProfileDynamicEditViewModel(
    application: Application,
    private val user: User,
    private val editMode: ProfileEditMode,
    private val verificationInteractor: VerificationInteractor,
    private val updateUserInteractor: UpdateUserInteractor,
    private val landlineDeletionInteractor: IdentifierDeletionInteractor,
    private val serviceActivationWizardCoordinator: ServiceActivationWizardCoordinator,
    @Suppress("unused") private val featureService: FeatureService,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val userInputErrorMessageProvider: UserInputErrorMessageProvider
) : AndroidViewModel(application) {

    /**
     * Every edit goes into this copy. Comparing userCreator.user() with user is how a change is
     * detected.
     */
    val userCreator: UserCreator = UserCreator.create(user)

    val formItems = MutableLiveData<List<ProfileRecyclerViewable>>()
    val progressVisible = MutableLiveData(false)
    val saveButtonEnabled = MutableLiveData(false)
    val primaryActionEnabled = MutableLiveData(true)

    val updatedEvent = MutableLiveEvent<User>()
    val errorEvent = MutableLiveEvent<String>()
    val inputErrorEvent = MutableLiveEvent<String>()
    val fieldsLoadingErrorEvent = MutableLiveEvent<String>()
    val showPickerEvent = MutableLiveEvent<ProfilePickerOptions>()
    val showCountrySelectionDisabledEvent = MutableLiveUnitEvent()
    val showVerificationEvent = MutableLiveEvent<VerificationUser>()
    val showIdentifierDeletionEvent = MutableLiveEvent<ProfileEditMode>()

    /**
     * The edit mode's texts override the defaults. Title and button fall back to generic strings,
     * and description and hint are hidden when blank.
     */
    val titleText: String = editMode.title ?: stringProvider.getString(R.string.profile_edit_title)
    val titleVisible: Boolean = true
    val descriptionText: String? = editMode.description
    val descriptionVisible: Boolean = !descriptionText.isNullOrBlank()
    val hintText: String? = editMode.hint
    val hintVisible: Boolean = !hintText.isNullOrBlank()
    val buttonText: String = editMode.buttonText ?: stringProvider.getString(R.string.profile_save)

    /** Joins each row to its field: an entered value is taken; a tap on a row with choices opens its picker. */
    private val resolver = object : ProfileVisitor<ProfileViewable, Unit> {
        // A row reporting null asks for its picker. Any other value, the empty string included, is
        // stored as entered.
        override fun visit(profileField: ProfileField, params: ProfileViewable) {
            params.applyCallback(object : ProfileValueCallback {
                override fun onValueChanged(value: String?) {
                    if (value == null) showPicker(profileField) else onValueChanged(profileField, value)
                }
            })
        }

        // The country row never takes a typed value. With two or more choices it opens the picker;
        // with one or none it only tells the host the country is fixed.
        override fun visit(profileField: ProfileField.AddressCountryCode, params: ProfileViewable) {
            params.applyCallback(object : ProfileValueCallback {
                override fun onValueChanged(value: String?) {
                    if (profileField.values.selectableValues.size > 1) showPicker(profileField) else showCountrySelectionDisabledEvent.sendEvent()
                }
            })
        }
    }

    /** A field's value as a row shows it: the description of a picked key, else the value itself. */
    private val formatter = object : ProfileVisitor<Unit, String> {
        // Example: with the choice (DE, Germany) and a stored value DE, the row shows Germany. A
        // value matching no key shows as stored, and no value shows as empty.
        override fun visit(profileField: ProfileField, params: Unit): String {
            val value = userCreator.value(profileField) ?: return ""
            return profileField.values.selectableValues.find { it.key == value }?.description ?: value
        }
    }

    init {
        // Runs at construction, so loading starts before any host observes formItems.
        loadFields()
    }

    fun user(): User = userCreator.user()

    fun languageCodeSet(languageCode: String) {
        // Set on the user copy directly rather than through a row, then the save button is
        // rechecked.
        userCreator.updateLanguageCode(languageCode)
        updateSaveButton()
    }

    fun addressStateSet(key: String, value: String) = onValuePicked(ProfileField.AddressState::class.java, key, value)

    fun addressProvinceSet(key: String, value: String) = onValuePicked(ProfileField.AddressProvince::class.java, key, value)

    fun addressCitySet(key: String, value: String) = onValuePicked(ProfileField.AddressCity::class.java, key, value)

    fun addressStreetTypeSet(key: String, value: String) = onValuePicked(ProfileField.AddressStreetType::class.java, key, value)

    fun addressLine2Set(key: String, value: String) = onValuePicked(ProfileField.AddressLine2::class.java, key, value)

    fun addressLine3Set(key: String, value: String) = onValuePicked(ProfileField.AddressLine3::class.java, key, value)

    /** The host's picker chose [key] (shown as [value]) for the form's field of type [fieldClass]. */
    fun onValuePicked(fieldClass: Class<out ProfileField>, key: String, value: String) {
        // Takes the first row whose field is of that class. If the fields are not loaded yet or
        // the mode has no such row, the pick is dropped.
        val item = formItems.value?.firstOrNull { fieldClass.isInstance(it.associatedField()) } ?: return
        userCreator.update(item.associatedField(), key)
        item.applyValue(value)
        updateSaveButton()
    }

    fun onSaveClicked() {
        save()
    }

    /**
     * save returns once its coroutine is launched, not when the request ends.
     */
    suspend fun onPhoneNumberNext() = save()

    suspend fun onEmailNext() = save()

    /** In the service activation wizard, which has no host for it, the wizard's own step verifies the new user name. */
    fun showVerificationScreenForWizard(email: VerificationUser) {
        // isMail selects the wizard's e-mail or phone step. Unlike verify, no verification is
        // started here.
        if (email.isMail) serviceActivationWizardCoordinator.onEmailEntered(email.subject)
        else serviceActivationWizardCoordinator.onPhoneNumberEntered(email.subject)
    }

    private fun loadFields() {
        progressVisible.value = true
        viewModelScope.launch {
            // The field set depends on the starting user's country and language, not on edits made
            // since.
            when (val result = CachedProfileFieldsLoader().loadFields(user.countryCode, user.languageCode)) {
                is AsyncResult.Success -> {
                    val fields = result.value.toProfileFields()
                    userCreator.isNeedInitAddressEnableStatus = fields.any { it is ProfileField.AddressProvince }
                    // The edit mode adds its field classes to the builder, and Only keeps just
                    // those. The rows are therefore the country's fields that the mode includes.
                    val inclusions = ResolutionStrategyBuilder().also { editMode.includeFields(it) }.inclusions
                    formItems.value = ProfileDynamicEditItemsCreator(
                        resolver, user, ProfileFieldResolutionStrategy.Only(inclusions), formatter, stringProvider
                    ).createItems(fields)
                    updateSaveButton()
                }
                is AsyncResult.Error -> fieldsLoadingErrorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            }
            // Runs after either branch, so progress is hidden on failure too.
            progressVisible.value = false
        }
    }

    private fun showPicker(field: ProfileField) {
        // The picker title is the row's hint when the row is a ProfileEditTextItem, minus a
        // trailing asterisk: hint "City*" gives "City". Other rows give an empty title. The ===
        // match requires the row's own field object.
        val title = formItems.value?.firstOrNull { it.associatedField() === field }?.item()?.let { (it as? com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem)?.hint }
        showPickerEvent.sendEvent(ProfilePickerOptions(field, title.orEmpty().removeSuffix("*"), field.values.selectableValues, userCreator.value(field)))
    }

    private fun onValueChanged(field: ProfileField, value: String) {
        userCreator.update(field, value)
        updateSaveButton()
    }

    /** Saving takes a changed user whose mandatory rows are filled in. */
    private fun updateSaveButton() {
        // Example: blanking a mandatory field disables saving even though the user differs.
        // Reverting every edit also disables it, because the copy equals user again.
        val items = formItems.value.orEmpty()
        saveButtonEnabled.value = userCreator.user() != user &&
            items.none { it.associatedField().mandatory && userCreator.value(it.associatedField()).isNullOrBlank() }
    }

    private fun save() {
        // Branches are tried in order and only the first match runs, so an identifier change in
        // its own mode wins over the plain update.
        val edited = userCreator.user()
        when {
            // Clearing the mobile number opens the deletion screen instead of saving. A new number
            // goes to verification instead of updateUser.
            editMode is ProfileEditMode.Phone && edited.mobilePhone != user.mobilePhone ->
                if (edited.mobilePhone.isBlank()) showIdentifierDeletionEvent.sendEvent(editMode) else verify(VerificationUser(edited.mobilePhone, false))
            editMode is ProfileEditMode.Mail && edited.email != user.email ->
                if (edited.email.isBlank()) showIdentifierDeletionEvent.sendEvent(editMode) else verify(VerificationUser(edited.email, true))
            // Only clearing an existing landline takes the deletion path. Editing or adding one
            // falls through to updateUser.
            editMode is ProfileEditMode.LandlinePhone && edited.landlinePhone.isNullOrBlank() && !user.landlinePhone.isNullOrBlank() ->
                request { landlineDeletionInteractor.deleteIdentifier() }
            // The adaption update yields no user, so success reports the edited user as the saved
            // one.
            editMode is ProfileEditMode.AdaptionValues -> request {
                when (val result = updateUserInteractor.updateAdaptionValues(edited)) {
                    is AsyncResult.Success -> AsyncResult.Success(edited)
                    is AsyncResult.Error -> AsyncResult.Error(result.error)
                }
            }
            else -> request { updateUserInteractor.updateUser(edited) }
        }
    }

    /**
     * Success here only starts the verification; the host shows the verification screen.
     */
    private fun verify(verificationUser: VerificationUser) {
        progressVisible.value = true
        viewModelScope.launch {
            when (val result = verificationInteractor.startVerification(verificationUser)) {
                is AsyncResult.Success -> showVerificationEvent.sendEvent(verificationUser)
                is AsyncResult.Error -> onError(result.error)
            }
            progressVisible.value = false
        }
    }

    /**
     * Every saving call goes through here, so progress, the success event and error routing stay
     * the same for each.
     */
    private fun request(call: suspend () -> AsyncResult<User, ResponseError<out RequestError>>) {
        progressVisible.value = true
        viewModelScope.launch {
            when (val result = call()) {
                is AsyncResult.Success -> updatedEvent.sendEvent(result.value)
                is AsyncResult.Error -> onError(result.error)
            }
            progressVisible.value = false
        }
    }

    private fun onError(error: ResponseError<out RequestError>) {
        // Input errors get a field-specific message on inputErrorEvent; every other error gets a
        // generic one on errorEvent.
        if (error.requestError is InputError) inputErrorEvent.sendEvent(userInputErrorMessageProvider.userInputErrorMessage(error))
        else errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }
}
