/*
 * Creates SupportFeedbackViewModelV2 from the Application, passing in this order the app name, app
 * version, WorkManager, locale language and a string provider, all gathered again on each create
 * call.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.ixtatia.mbsupportkit.utils.AndroidStringProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils

class SupportFeedbackViewModelFactoryV2(
    private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val appName = SupportUtils.getAppName(application)
        val appVersion = SupportUtils.getAppVersion(application)
        val stringProvider = AndroidStringProvider(application)
        val workManager = WorkManager.getInstance(application)
        // locales[0] is the first locale in the configuration's list; only its language part, such
        // as "fr" for fr-CA, is passed on.
        val locale = application.resources.configuration.locales[0].language

        return SupportFeedbackViewModelV2(
            appName,
            appVersion,
            workManager,
            locale,
            stringProvider
        ) as T
    }
}
