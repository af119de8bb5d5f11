/*
 * Picks web OAuth login or native single sign-on. Web login is used only when the caller asks for
 * it, the build type or the build region enables it, and at least one client id is present. For
 * web login it builds six configurations: a non-production and a production entry for each of
 * three regions, all with the same redirect URI. Registration is shown in them as the
 * WebRegistrationHelper decides.
 */
package com.ixtatia.mycar.app

import com.ixtatia.mbappfamily.app.configuration.AuthMode
import com.ixtatia.mbappfamily.app.configuration.WebOAuthConfiguration
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets

import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/**
 * The defaults describe an app-store build for one region. Unless a helper is passed in, the
 * registration helper is built from that same build type and region helper.
 */
class AuthConfigurationProvider(
    private val buildType: String = "appstore",
    private val buildRegionTypeHelper: BuildRegionTypeHelper = BuildRegionTypeHelper("mycar-store-ece"),
    private val webRegistrationHelper: WebRegistrationHelper = WebRegistrationHelper(
        buildType,
        buildRegionTypeHelper
    )
) {
    companion object {
        private const val DEBUG = "debug"
        private const val NIGHTLY = "nightly"
        private const val STAGE = "stage"
        private const val RELEASE = "Release"
        private const val APPSTORE = "Appstore"
        private const val EMPTY = "Empty"
    }

    /**
     * Example: withWebLogin true, build type "nightly" and a usable test client id give
     * AuthMode.Web with six entries, ordered ECE, AMAP, CN, with non-production before production
     * in each region. A false flag alone gives NativeSSO.
     */
    fun getAuthConfig(withWebLogin: Boolean): AuthMode {
        return if (withWebLogin && isWebLoginActive() && areClientIdsAvailable()) {
            AuthMode.Web(
                ArrayList<WebOAuthConfiguration>().apply {
                    addAll(getWebAuthConfig(Region.ECE))
                    addAll(getWebAuthConfig(Region.AMAP))
                    addAll(getWebAuthConfig(Region.CN))
                }
            )
        } else AuthMode.NativeSSO
    }

    private fun getWebAuthConfig(region: Region): List<WebOAuthConfiguration> {
        return listOf(
            WebOAuthConfiguration(
                region = region,
                stage = Stage.NON_PROD,
                clientId = MyStarSecrets.myStarCliendIdTest,
                redirectUri = "rismycar://login-callback",
                showRegistration = webRegistrationHelper.isActivated()
            ),
            WebOAuthConfiguration(
                region = region,
                stage = Stage.PROD,
                clientId = MyStarSecrets.myStarCliendIdProd,
                redirectUri = "rismycar://login-callback",
                showRegistration = webRegistrationHelper.isActivated()
            )
        )
    }

    private fun isWebLoginActive(): Boolean {
        return isActivatedForBuildTypes() || isActivatedForAppstore()
    }

    /**
     * Matching ignores case and finds the word anywhere in the build type, so a type such as
     * "nightlyDebug" qualifies. Any build type that matches here enables web login for every build
     * region.
     */
    private fun isActivatedForBuildTypes(): Boolean {
        return buildType.contains(DEBUG, true) ||
                buildType.contains(NIGHTLY, true) ||
                buildType.contains(STAGE, true) ||
                buildType.contains(RELEASE, true)
    }

    /**
     * App-store builds enable web login only for the listed build regions. Others, such as CN,
     * fall back to NativeSSO in getAuthConfig.
     */
    private fun isActivatedForAppstore(): Boolean {
        return buildType.contains(APPSTORE, true) && listOf(
            BuildRegionTypeHelper.AppBuildRegion.ECE,
            BuildRegionTypeHelper.AppBuildRegion.AP,
            BuildRegionTypeHelper.AppBuildRegion.JP,
            BuildRegionTypeHelper.AppBuildRegion.KR,
            BuildRegionTypeHelper.AppBuildRegion.US,
            BuildRegionTypeHelper.AppBuildRegion.VN
        ).contains(buildRegionTypeHelper.getAppBuildRegion())
    }

    /** A client id is missing when the build marks it "Empty", or holds none at all (no secrets in the build). */
    private fun areClientIdsAvailable(): Boolean {
        // Either id is enough: the check passes when the test or the production id is usable, even
        // if the other is missing. The marker match is case-sensitive.
        return MyStarSecrets.myStarCliendIdTest.let { it.isNotEmpty() && it.contains(EMPTY).not() } ||
                MyStarSecrets.myStarCliendIdProd.let { it.isNotEmpty() && it.contains(EMPTY).not() }
    }
}
