/*
 * Builds the ProfileViewModel for the lifecycle ViewModelProvider by gathering its collaborators
 * on each create call: interactors for user data and profile pictures taken from MBIngressKit,
 * local interactors for deleting and updating the user and for uploading the profile image, the
 * feature toggle service, and resource-backed string, image and error-message providers. Nothing
 * is cached, so every call yields a new view model with newly built local interactors.
 */
package com.ixtatia.mbappfamily.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.profile.edit.UpdateUserInteractorImpl
import com.ixtatia.mbappfamily.profile.picture.ProfileImageUploadInteractorImpl
import com.ixtatia.mbappfamily.utils.provider.AndroidImageProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling

class ProfileViewModelFactory(
    private val context: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val stringProvider = AndroidStringProvider(context.resources)
            val messageProvider = DefaultErrorMessageProvider(stringProvider)
            val userProvider = MBAppFamily.userProvider()
            val userDataInteractor = MBIngressKit.userDataInteractor()
            val profilePictureInteractor = MBIngressKit.profilePictureInteractor()
            val deleteUserInteractor = DeleteUserInteractorImpl(MBIngressKit.userDataRepository())
            // The update interactor takes the vehicle selection interactor, the user data
            // repository and the vehicle service interactor; let passes the first one in as it.
            val updateUserInteractor = MBCarKit.vehicleSelectionInteractor()
                    .let { UpdateUserInteractorImpl(it, MBIngressKit.userDataRepository(), MBCarKit.vehicleServiceInteractor()) }
            val profileImageUploadInteractor = ProfileImageUploadInteractorImpl(MBIngressKit.userDataRepository())
            val featureService = MBFeatureToggling.featureToggleService()

            val imageProvider = AndroidImageProvider(context.resources)
            // Wraps the same messageProvider that the view model also receives, so both error
            // paths read strings through one string provider.
            val userInputErrorMessageProvider = DefaultUserInputErrorMessageProvider(messageProvider)
            //noinspection UNCHECKED_CAST
            return ProfileViewModel(context, userProvider, userDataInteractor, profilePictureInteractor, deleteUserInteractor, updateUserInteractor, profileImageUploadInteractor, featureService, stringProvider, imageProvider, messageProvider, userInputErrorMessageProvider) as T

    }
}
