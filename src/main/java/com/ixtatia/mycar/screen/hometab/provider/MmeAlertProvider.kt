/*
 * Supplies the MME_US deep link panel for the home tab, reusing the switcher's apps and
 * dataAvailable fields under a different flag key. It is enabled only when that flag is visible
 * and the car is 2018 or older. It then fetches all family apps, then the user, and only after
 * both succeed filters the apps and appends MME parameters to the link. Any failure along the
 * chain posts an empty list and false.
 */
package com.ixtatia.mycar.screen.hometab.provider

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.hometab.shared.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.addMmeParams
import com.ixtatia.mycar.shared.extension.isMmeDeepLink
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.mycar.shared.helper.MyCarProvider

class MmeAlertProvider(
    private val myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val appFamilyProvider: AppFamilyProvider
) : AppSwitcherProvider(featureVisibilityChecker, appFamilyProvider) {

    /**
     * Overrides the base key, so the switcher's own flag has no effect on this panel.
     */
    override val ldFlag: String = "ris-usa-2018-older-vin-deep-link-home-panel"

    /**
     * Replaces the base load entirely; the base filter and headline images are not used here.
     */
    override fun initData() {
        if (isEnabled()) {
            appFamilyProvider.fetchAllAppFamilyAppsInformation()
                .onComplete {
                    // The user is fetched only after the app list arrives because the link
                    // parameters need both; the outer it still refers to the app list inside the
                    // nested callback.
                    UserTask()
                        .fetchUser()
                        .onComplete { userInfo ->
                            val mmeApps = filterMapMmeDeepLinks(it, userInfo.user)

                            // dataAvailable mirrors whether the filtered list has entries.
                            if (mmeApps.isNotEmpty()) {
                                apps.postValue(mmeApps)
                                dataAvailable.postValue(true)
                            } else {
                                apps.postValue(emptyList())
                                dataAvailable.postValue(false)
                            }
                        }
                        .onFailure {
                            MBLoggerKit.e("failed to load user information")
                            apps.postValue(emptyList())
                            dataAvailable.postValue(false)
                        }

                }
                .onFailure {
                    MBLoggerKit.e("failed to load app family information")
                    apps.postValue(emptyList())
                    dataAvailable.postValue(false)
                }
        } else {
            dataAvailable.postValue(false)
        }
    }

    /**
     * Needs both the flag and the car-age check; the base isEnabled is private, so this one is
     * declared anew with the added age condition.
     */
    private fun isEnabled(): Boolean {
        return featureVisibilityChecker.isFeatureVisible(ldFlag) && myCarProvider.isCar2018OrOlder()
    }


    /**
     * Public for tests. An app is kept only if its id is MME_US, it has a deep link, and its first
     * link passes isMmeDeepLink; a null user is passed through to addMmeParams. Example: an MME_US
     * app whose first link fails isMmeDeepLink yields an empty list even if later links would
     * pass.
     */
    @VisibleForTesting
    fun filterMapMmeDeepLinks(it: List<FamilyApp>, user: User?): List<HomeFamilyApp> {
        return it.filter { app ->
            app.info.appId == DeepLinkApp.MME_US.appId &&
                app.deepLinks.isNotEmpty() &&
                app.deepLinks.first().isMmeDeepLink()
        }
            .map { app ->
                HomeFamilyApp(
                    appId = app.info.appId,
                    name = app.info.name,
                    iconUrl = app.info.iconUrl,
                    description = app.info.description.orEmpty(),
                    link = app.deepLinks.first().addMmeParams(myCarProvider, user),
                    headImageUrl = null,
                    headlineImageDrawable = null
                )
            }
    }
}
