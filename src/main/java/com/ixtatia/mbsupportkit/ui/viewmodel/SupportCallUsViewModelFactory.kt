/*
 * Builds SupportCallUsViewmodel from the given Context: app name and version from SupportUtils,
 * the package name as the app id, the WorkManager instance and a new CacNumberProvider on each
 * create call.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.ixtatia.mbsupportkit.utils.CacNumberProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils

class SupportCallUsViewModelFactory(val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appName = SupportUtils.getAppName(context)
        val appVersion = SupportUtils.getAppVersion(context)
        val appId = context.packageName
        val workManager = WorkManager.getInstance(context)
        val cacNumberProvider = CacNumberProvider()
        // modelClass is not checked; the result is always this type, cast to T.
        return SupportCallUsViewmodel(
            appId, appName, appVersion, workManager, cacNumberProvider
        ) as T
    }
}
