/*
 * Builds a DeleteIdentifierViewModel for one user and picks the phone or email variants from the
 * edit mode. Each create call makes a new StringProvider for the locale option, which the string
 * and error providers share.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.business.provider.StringProvider

class DeleteIdentifierViewModelFactory(
    private val context: Context,
    private val user: User,
    private val editMode: ProfileEditMode,
    private val localeOption: LocaleOption
) : ViewModelProvider.Factory {

    /**
     * modelClass is never inspected; the result is always a DeleteIdentifierViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = StringProvider.forLocaleOption(localeOption, context)
        return DeleteIdentifierViewModel(
            if (editMode is ProfileEditMode.Phone) {
                MobilePhoneIdentifierDeletionInteractor(user, MBIngressKit.userDataRepository())
            } else {
                EmailIdentifierDeletionInteractor(user, MBIngressKit.userDataRepository())
            },
            if (editMode is ProfileEditMode.Phone) {
                MobilePhoneIdentifierDeletionStringProvider(stringProvider)
            } else {
                EmailIdentifierDeletionStringProvider(stringProvider)
            },
            DefaultErrorMessageProvider(stringProvider)
        ) as T
    }
}
