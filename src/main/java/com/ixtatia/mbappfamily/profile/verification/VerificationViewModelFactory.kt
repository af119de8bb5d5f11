/*
 * Builds VerificationViewModel with the SDK's user data repository and a string provider that
 * reads the application's resources.
 */
package com.ixtatia.mbappfamily.profile.verification

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider

class VerificationViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val userDataRepository = MBIngressKit.userDataRepository()
        val stringProvider = AndroidStringProvider(app.resources)

        // modelClass is not checked, so this factory fits only requests for VerificationViewModel,
        // which is what the activity asks for.
        @Suppress("UNCHECKED_CAST")
        return VerificationViewModel(userDataRepository, stringProvider) as T
    }
}
