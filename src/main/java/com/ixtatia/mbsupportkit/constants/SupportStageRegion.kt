/*
 * Builder that records an app stage and a region and chooses the matching base URLs. A stage
 * method must run before useEceEndpoint or useAmapEndpoint, because both read the lateinit
 * appStage to pick the prod or non-prod host and throw if it is unset. Choosing a region also
 * writes the shared companion MVA_URL_PATH, so the last configured instance decides it for every
 * caller.
 */
package com.ixtatia.mbsupportkit.constants

class SupportStageRegion {
    internal lateinit var appStage: String
    internal lateinit var baseUrl: String
    internal lateinit var appRegion: String
    internal lateinit var baseUrlV2: String

    fun useMockStage() : SupportStageRegion = apply {
        appStage = "mock"
    }

    fun useTestStage() : SupportStageRegion = apply {
        appStage = "test"
    }

    fun useIntStage() : SupportStageRegion = apply {
        appStage = "int"
    }

    fun useProdStage() : SupportStageRegion = apply {
        appStage = "prod"
    }

    private fun setBaseUrls(baseUrl : String, baseMicUrl : String) = apply {
        this.baseUrl = baseUrlOverride ?: baseUrl
        this.baseUrlV2 = baseUrlOverride?.removeSuffix("/") ?: baseMicUrl
        // Must follow the baseUrlV2 assignment, otherwise createMVAURLPath throws.
        MVA_URL_PATH = createMVAURLPath()
    }

    fun useEceEndpoint() : SupportStageRegion = apply {
        appRegion = "ECE"
        if (appStage == "prod") {
            setBaseUrls(SupportKitBaseUrl.ECE_URL, SupportKitBaseUrlV2.ECE_MIC_PROD_URL)
        } else {
            setBaseUrls(SupportKitBaseUrl.ECE_URL, SupportKitBaseUrlV2.ECE_MIC_NON_PROD_URL)
        }
    }

    fun useAmapEndpoint() : SupportStageRegion  = apply{
        appRegion = "AMAP"
        if (appStage == "prod") {
            setBaseUrls(SupportKitBaseUrl.AMAP_URL, SupportKitBaseUrlV2.AMAP_MIC_PROD_URL)
        } else {
            setBaseUrls(SupportKitBaseUrl.AMAP_URL, SupportKitBaseUrlV2.AMAP_MIC_NON_PROD_URL)
        }
    }

    fun useCNEndpoint() : SupportStageRegion  = apply{
        appRegion = "CN"
        // Without an override, CN keeps empty hosts, so its MVA path is only
        // "/support/chatbot/userlike-content?os=android".
        setBaseUrls("", "")
    }

    /**
     * True only once both a stage method and a region method have run.
     */
    internal fun isStageRegionProperlySetup() : Boolean {
        return this::baseUrl.isInitialized && this::appStage.isInitialized
    }

    internal fun isRegionProperlySetup() : Boolean {
        return this::baseUrlV2.isInitialized
    }

    private fun createMVAURLPath() : String {
        return if (isRegionProperlySetup()) "$baseUrlV2$REQUEST_MVA_USER_LIKE_URL?os=android"
        else throw IllegalStateException("SupportStageRegion is not properly initialized. Call useEceEndpoint() or useAmapEndpoint() first.")
    }

    companion object {
        const val REQUEST_MVA_USER_LIKE_URL = "/support/chatbot/userlike-content"
        internal const val EMPTY_STRING = ""
        /**
         * Written only by region selection; reading it before any region is chosen throws
         * UninitializedPropertyAccessException.
         */
        lateinit var MVA_URL_PATH : String

        /**
         * The host (e.g. "http://127.0.0.1:8080/") that every endpoint of the kit uses instead of its
         * region's, set before the region is chosen: the local backend of runs and tests.
         */
        var baseUrlOverride: String? = null
    }
}
