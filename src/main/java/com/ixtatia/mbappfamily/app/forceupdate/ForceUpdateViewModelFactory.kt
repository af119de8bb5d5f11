/*
 * Builds the update view model from the application: a string provider over the app resources, the
 * app label, and the store URL taken from the intent.
 */
package com.ixtatia.mbappfamily.app.forceupdate

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.getAppLabel

class ForceUpdateViewModelFactory(
    private val app: Application,
    private val storeUrl: String?
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast unchecked, so this only works when asked for
     * ForceUpdateViewModel, as createViewModel does.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val stringProvider: StringProvider =
            AndroidStringProvider(app.applicationContext.resources)

        return ForceUpdateViewModel(
            stringProvider,
            app.applicationContext.getAppLabel(),
            storeUrl
        ) as T
    }
}
