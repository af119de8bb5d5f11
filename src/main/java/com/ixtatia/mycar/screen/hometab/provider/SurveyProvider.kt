/*
 * Supplies the internal survey panel for the home tab under its own flag key. When the flag is
 * visible it fetches all family apps, keeps only US_INTERNAL_SURVEY entries that carry a deep
 * link, and publishes them through the inherited apps and dataAvailable fields. Unlike the base
 * switcher it assigns no headline image, and a fetch failure or an empty result posts an empty
 * list and false.
 */
package com.ixtatia.mycar.screen.hometab.provider

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.hometab.shared.model.HomeFamilyApp
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.helper.DeepLinkApp

class SurveyProvider(private val featureVisibilityChecker: FeatureVisibilityChecker,
                     private val appFamilyProvider: AppFamilyProvider): AppSwitcherProvider(featureVisibilityChecker, appFamilyProvider) {

    /**
     * Overrides the base key so this panel is gated separately from the app switcher.
     */
    override val ldFlag: String = "ris-usa-f-f-beta-internal-survey"

    override fun initData() {
        if (isEnabled()) {
            appFamilyProvider.fetchAllAppFamilyAppsInformation()
                .onComplete {
                    // Here the callback's single argument it is the fetched app list.
                    val surveyApps = filterMapSurveyDeepLinks(it)

                    if (surveyApps.isNotEmpty()) {
                        apps.postValue(surveyApps)
                        dataAvailable.postValue(true)
                    } else {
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
     * Same check as the base, redeclared because the base one is private.
     */
    private fun isEnabled(): Boolean = featureVisibilityChecker.isFeatureVisible(ldFlag)


    private fun filterMapSurveyDeepLinks(familyApps: List<FamilyApp>): List<HomeFamilyApp> {
        // Selects by appId. As in the base switcher, apps without a deep link are skipped before
        // first() is read below.
        return familyApps.filter {
            it.appId == DeepLinkApp.US_INTERNAL_SURVEY.appId && it.deepLinks.isNotEmpty()
        }
            .map {
                // Only the first deep link is used, and both image fields are left null.
                HomeFamilyApp(
                    appId = it.appId,
                    name = it.name,
                    iconUrl = it.iconUrl,
                    description = it.description,
                    link = it.deepLinks.first(),
                    headImageUrl = null,
                    headlineImageDrawable = null
                )
            }
    }
}
