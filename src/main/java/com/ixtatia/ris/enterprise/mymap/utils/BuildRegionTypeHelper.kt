/*
 * Maps an app identifier to a build region by searching it, case-insensitively, for
 * hyphen-prefixed region markers, and falls back to UNKNOWN when none match.
 */
package com.ixtatia.ris.enterprise.mymap.utils

class BuildRegionTypeHelper(private val appIdentifier: String) {

    fun getAppBuildRegion(): AppBuildRegion {
        // Checks run in this order and the first hit wins, so "x-us-cn" yields CN, and "x-app"
        // yields AP because it contains "-ap".
        return if (appIdentifier.contains("-ece", ignoreCase = true)) {
            AppBuildRegion.ECE
        } else if (appIdentifier.contains("-cn", ignoreCase = true)) {
            AppBuildRegion.CN
        } else if (appIdentifier.contains("-hkmo", ignoreCase = true)) {
            AppBuildRegion.HKMO
        } else if (appIdentifier.contains("-us", ignoreCase = true)) {
            AppBuildRegion.US
        } else if (appIdentifier.contains("-vn", ignoreCase = true)) {
            AppBuildRegion.VN
        } else if (appIdentifier.contains("-ap", ignoreCase = true)) {
            AppBuildRegion.AP
        } else if (appIdentifier.contains("-kr", ignoreCase = true)) {
            AppBuildRegion.KR
        } else if (appIdentifier.contains("-jp", ignoreCase = true)) {
            AppBuildRegion.JP
        } else {
            AppBuildRegion.UNKNOWN
        }

    }

    /**
     * code holds a lowercase region token; the matching above uses its own string literals, not
     * these codes.
     */
    enum class AppBuildRegion(val code: String) {

        ECE("ece"),
        CN("cn"),
        HKMO("hkmo"),
        US("us"),
        VN("vn"),
        AP("ap"),
        KR("kr"),
        JP("jp"),
        UNKNOWN("unknown")
    }
}
