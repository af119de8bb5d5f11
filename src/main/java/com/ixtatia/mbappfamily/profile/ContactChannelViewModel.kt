/*
 * Holds the editing state for the contact channel screen. A single UserCreator made from the
 * original user is passed to every field item, and onSaveClicked reads the user from it, so the
 * items and the save step work on the same data. loadProfileFields fetches field definitions for
 * the user's country and language and turns the visible ones into list items, or raises a unit
 * event on failure. onSaveClicked checks that each chosen contact channel has the data it needs,
 * and only then passes the user to the interactor.
 */
package com.ixtatia.mbappfamily.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldCheckBoxSettableItemFactory
import com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldUsage
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful

class ContactChannelViewModel constructor(
    originalUser: User,
    val isRegistration: Boolean,
    private val interactor: ContactInteractor,
    private val profileFieldFactory: ProfileFieldCheckBoxSettableItemFactory,
    private val profileFieldsLoader: ProfileFieldsLoader,
    private val stringProvider: StringProvider,
    internal val errorMessageProvider: ErrorMessageProvider,
    internal val userInputErrorMessageProvider: UserInputErrorMessageProvider,
) : ViewModel() {

    /**
     * Starts false and is handed to launchStateful for the load and for the save.
     */
    val progressVisible = MutableLiveData(false)
    /**
     * The activity shows the confirmation dialog from this event and also peeks its last value
     * when restoring that dialog.
     */
    val updatedEvent = MutableLiveEvent<User>()
    val errorEvent = MutableLiveEvent<String>()
    val profileFieldsLoadingFailedEvent = MutableLiveUnitEvent()
    val items = MutableLiveArrayList<ProfileFieldCheckBoxSettableItem>()
    private val userCreator = UserCreator.create(originalUser)

    fun loadProfileFields() {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launchStateful(progressVisible) {
            val user = userCreator.user()
            profileFieldsLoader.loadFields(user.countryCode, user.languageCode)
                .onSuccess { createItems(it) }
                .onFailure { profileFieldsLoadingFailedEvent.sendEvent() }
        }

    }

    private fun createItems(fieldsData: ProfileFieldsData) {
        // Clearing first means that loading again replaces the list rather than appending
        // duplicates.
        items.clearAndDispatch()

        val visibleFields = fieldsData.customerDataFields
            .filter { it.fieldUsage != ProfileFieldUsage.INVISIBLE }

        // Fields that the factory returns null for are dropped; for example, three fields where
        // one is INVISIBLE and one yields null end up as a single item.
        val profileFields = visibleFields.mapNotNull {
            profileFieldFactory.createFromProfileFieldType(stringProvider, ProfileFieldType.getByFieldName(it.fieldType), userCreator)
        }
        items.addAllAndDispatch(profileFields)
    }

    fun onSaveClicked() {
        val user = userCreator.user()
        val errorCommunicationPreferences = checkCommunicationPreferences(user)
        // A failed check only sends the error text, and the interactor is not called.
        if (errorCommunicationPreferences != null) {
            errorEvent.sendEvent(errorCommunicationPreferences)
        } else {
            viewModelScope.launchStateful(progressVisible) {
                interactor.updateUser(user, OnSaveClickedCallback(this@ContactChannelViewModel))
            }
        }
    }

    private fun checkCommunicationPreferences(user: User): String? {
        // The checks run in a fixed order and only the first failure is returned; a preference
        // that is null counts as not chosen because of the == true comparison.
        if (user.communicationPreference.contactByMail == true && user.email.isNullOrBlank()) {
            return stringProvider.getString(R.string.profile_communication_preferences_no_mail_error)
        }

        // Phone contact needs either a mobile or a landline number.
        if (user.communicationPreference.contactByPhone == true &&
            user.mobilePhone.isNullOrBlank() && user.landlinePhone.isNullOrBlank()
        ) {
            return stringProvider.getString(R.string.profile_communication_preferences_no_phone_error)
        }

        // SMS accepts only a mobile number, while phone contact above also accepts a landline.
        if (user.communicationPreference.contactBySms == true && user.mobilePhone.isNullOrBlank()) {
            return stringProvider.getString(R.string.profile_communication_preferences_no_sms_error)
        }

        // Letter contact only checks that the address has a city.
        if (user.communicationPreference.contactByLetter == true && user.address.city.isNullOrBlank()) {
            return stringProvider.getString(R.string.profile_communication_preferences_no_address_error)
        }

        // Null means every chosen channel passed its check.
        return null
    }

}
