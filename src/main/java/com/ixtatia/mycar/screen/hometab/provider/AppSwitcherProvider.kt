/*
 * Builds the home tab's app switcher list from app family data. When the feature flag named by
 * ldFlag is visible, it fetches all family apps, keeps those that have deep links and are not
 * ME_CAR, maps them to HomeFamilyApp and publishes them through two LiveData fields. Subclasses
 * override ldFlag and initData to reuse those same fields for their own panels.
 */
package com.ixtatia.mycar.screen.hometab.provider

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.helper.DeepLinkApp

open class AppSwitcherProvider(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val appFamilyProvider: AppFamilyProvider
) {
    /**
     * Replaced as a whole on each successful or failed load; the disabled branch leaves its
     * previous value in place.
     */
    val apps: MutableLiveData<List<HomeFamilyApp>> = MutableLiveData()
    /**
     * Flag key passed to the visibility check; open so subclasses can gate their own panels with a
     * different key.
     */
    open val ldFlag: String = "ris-mycar-app-switcher"
    /**
     * Starts false and becomes true only after a load produced at least one app.
     */
    open val dataAvailable: MutableLiveData<Boolean> = MutableLiveData(false)

    open fun initData() {
        if (isEnabled()) {
            // A fresh list per call, filled inside the callback and posted once, so repeated calls
            // do not accumulate entries.
            val appsList = mutableListOf<HomeFamilyApp>()
            // Drops ME_CAR and any app with no deep link, which keeps first() below from throwing.
            // Example: ME_STORE with links plus an app with none yields one entry with the store
            // drawable, and dataAvailable true.
            appFamilyProvider.fetchAllAppFamilyAppsInformation()
                .onComplete { mbFamilyApps ->
                    mbFamilyApps
                        .filter { !(it.info.appId == DeepLinkApp.ME_CAR.appId || it.deepLinks.isEmpty()) }
                        .forEach { mbFamilyApp ->
                            appsList += HomeFamilyApp(
                                appId = mbFamilyApp.info.appId,
                                name = mbFamilyApp.info.name,
                                iconUrl = mbFamilyApp.info.iconUrl,
                                description = mbFamilyApp.info.description.orEmpty(),
                                link = mbFamilyApp.deepLinks.first(),
                                headImageUrl = null,
                                headlineImageDrawable = getHeadlineImage(mbFamilyApp.info.appId)

                            )
                        }
                    // postValue hands the value to the main thread, so these callbacks may run on
                    // any thread.
                    apps.postValue(appsList)
                    dataAvailable.postValue(appsList.isNotEmpty())
                }
                .onFailure {
                    MBLoggerKit.e("failed to load app family information")
                    apps.postValue(emptyList())
                    dataAvailable.postValue(false)
                }
        } else {
            // Only the flag is reset here; apps keeps whatever it last held.
            dataAvailable.postValue(false)
        }
    }

    /**
     * Only three app ids get a headline drawable; any other id, including null, gets null.
     */
    private fun getHeadlineImage(appId: String?): Int? {
        return when (appId) {
            DeepLinkApp.ME_STORE.appId -> R.drawable.app_switcher_store
            DeepLinkApp.ME_SERVICE.appId -> R.drawable.app_switcher_service
            DeepLinkApp.REMOTE_PARKING.appId -> R.drawable.app_switcher_remote_parking
            else -> null
        }
    }

    /**
     * Private, so subclasses cannot call it and declare their own checks.
     */
    private fun isEnabled(): Boolean = featureVisibilityChecker.isFeatureVisible(ldFlag)

}
