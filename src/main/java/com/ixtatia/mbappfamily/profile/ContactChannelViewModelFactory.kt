/*
 * Builds a ContactChannelViewModel for the lifecycle ViewModelProvider from a user, registration
 * flag, interactor, field factory and fields loader fixed when the factory is constructed. On each
 * create call it builds a fresh string provider from the application resources, wraps it in an
 * error-message provider, and wraps that in a user-input error-message provider, so all three read
 * the same resources.
 */
package com.ixtatia.mbappfamily.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.business.ProfileFieldsLoader
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldCheckBoxSettableItemFactory
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider

class ContactChannelViewModelFactory(
    private val context: Application,
    private val user: User,
    private val isRegistration: Boolean,
    private val interactor: ContactInteractor,
    private val profileFieldfactory: ProfileFieldCheckBoxSettableItemFactory,
    private val profileFieldsLoader: ProfileFieldsLoader
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = AndroidStringProvider(context.resources)
        val messageProvider = DefaultErrorMessageProvider(stringProvider)
        // Each provider wraps the one built before it, so they must be created in this order.
        val userInputErrorMessageProvider = DefaultUserInputErrorMessageProvider(messageProvider)
        //noinspection UNCHECKED_CAST
        return ContactChannelViewModel(user, isRegistration, interactor, profileFieldfactory, profileFieldsLoader, stringProvider, messageProvider, userInputErrorMessageProvider) as T
    }
}
