/*
 * Provides a feature-toggle setup that always reports itself on and describes the running app
 * through a map of custom attributes. The map holds the app version name, a build-type label, a
 * region label, the Android SDK level and the Android release string. The build type passed to the
 * constructor and the region from BuildRegionTypeHelper are each turned into one of the fixed
 * lowercase labels in the companion object. The map is built again on every read of
 * customAttributes, so the region helper is queried each time.
 */
package com.ixtatia.mycar.app.featuretoggle

import android.os.Build
import com.ixtatia.mycar.BuildConfig
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper

class LaunchDarklyFeatureToggleSetup(
    private val buildType: String,
    private val buildRegionTypeHelper: BuildRegionTypeHelper
) :
    FeatureToggleSetup {

    companion object {
        const val LD_ANDROID_APP_VERSION = "android_app_version"
        const val LD_ANDROID_SDK_VERSION_CODE = "android_sdk_version_code"
        const val LD_ANDROID_BUILD_TYPE = "build_type"
        const val LD_ANDROID_BUILD_REGION_TYPE = "build_region"
        const val LD_ANDROID_DISPLAY_VERSION = "android_display_version"
        const val TYPE_STABLE = "stable"
        const val TYPE_NIGHTLY = "nightly"
        const val TYPE_APPSTORE = "appstore"
        const val TYPE_UNDEFINED = "undefined"

        const val LD_REGION_ECE = "ece"
        const val LD_REGION_US = "us"
        const val LD_REGION_CN = "cn"
        const val LD_REGION_VN = "vn"
        const val LD_REGION_AP = "ap"
        const val LD_REGION_HKMO = "hkmo"
        const val LD_REGION_KOREA = "korea"
        const val LD_REGION_JAPAN = "japan"
        const val LD_REGION_UNKNOWN = "unknown"
    }

    /**
     * Always returns true; no flag or configuration is consulted here.
     */
    override fun isFeatureToggleOn(): Boolean = true

    /**
     * This is a getter rather than a stored value: each access builds a new map and calls
     * getLdBuildType and getLdBuildRegionType again.
     */
    override val customAttributes: Map<String, String>
        get() = mapOf(
            LD_ANDROID_APP_VERSION to BuildConfig.VERSION_NAME,
            LD_ANDROID_BUILD_TYPE to getLdBuildType(),
            LD_ANDROID_BUILD_REGION_TYPE to getLdBuildRegionType(),
            LD_ANDROID_SDK_VERSION_CODE to Build.VERSION.SDK_INT.toString(),
            LD_ANDROID_DISPLAY_VERSION to Build.VERSION.RELEASE
        )

    private fun getLdBuildType(): String =
        when {
            // Each check is a case-insensitive substring test, and the first match wins. For
            // example, "stageDebug" contains "stage" and gives "stable", not "nightly", while
            // "release" matches nothing and gives "undefined".
            buildType.contains("stage", true) -> TYPE_STABLE
            buildType.contains("Appstore", true) -> TYPE_APPSTORE
            buildType.contains("debug", true) || buildType.contains("nightly", true) -> TYPE_NIGHTLY
            else -> TYPE_UNDEFINED
        }

    /**
     * The when has no else branch, so it must list every AppBuildRegion value; adding a value to
     * that type requires a new branch here before the code compiles.
     */
    private fun getLdBuildRegionType(): String =
        when (buildRegionTypeHelper.getAppBuildRegion()) {
            BuildRegionTypeHelper.AppBuildRegion.ECE -> LD_REGION_ECE
            BuildRegionTypeHelper.AppBuildRegion.US -> LD_REGION_US
            BuildRegionTypeHelper.AppBuildRegion.CN -> LD_REGION_CN
            BuildRegionTypeHelper.AppBuildRegion.VN -> LD_REGION_VN
            BuildRegionTypeHelper.AppBuildRegion.AP -> LD_REGION_AP
            BuildRegionTypeHelper.AppBuildRegion.HKMO -> LD_REGION_HKMO
            // KR and JP map to full words ("korea", "japan"), unlike the two-letter labels used
            // for the other regions.
            BuildRegionTypeHelper.AppBuildRegion.KR -> LD_REGION_KOREA
            BuildRegionTypeHelper.AppBuildRegion.JP -> LD_REGION_JAPAN
            BuildRegionTypeHelper.AppBuildRegion.UNKNOWN -> LD_REGION_UNKNOWN
        }
}
