/*
 * Creates SupportContactUsViewModel and gathers its inputs from the Application on each create
 * call: a string provider, the language of the first configured locale, the app name and version,
 * and WorkManager.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.ixtatia.mbsupportkit.utils.AndroidStringProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils

/**
 * Factory for creating SupportContactUsViewModel with necessary dependencies.
 * This approach allows dependency injection and better testability.
 */
class SupportContactUsViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val stringProvider = AndroidStringProvider(application)
        // Only the language code of the primary locale is kept, so a de-DE configuration passes
        // "de".
        val locale = application.resources.configuration.locales[0].language
        val appName = SupportUtils.getAppName(application)
        val appVersion = SupportUtils.getAppVersion(application)
        val workManager = WorkManager.getInstance(application)

        // Whatever modelClass is requested, this type is built and cast to T.
        return SupportContactUsViewModel(
            stringProvider,
            locale,
            appName,
            appVersion,
            workManager
        ) as T
    }
}
