/*
 * Builds the base URL for each wallbox backend API from the app's selected region and stage. A set
 * wallboxBaseUrlOverride wins outright. Otherwise the Region picks a BackendRegion, which supplies
 * the domain and a region code. The Stage and API together pick a BackendStage, which supplies a
 * host suffix. The API's builder then joins these parts into its own URL shape.
 */
package com.ixtatia.mycar.wallbox.network

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/** When set, the base URL of every wallbox API (a local backend's), read before the region's host. */
var wallboxBaseUrlOverride: String? = null

/**
 * Maps a selected [Region] / [Stage] stored as app config to a URL to be used with the wallbox API.
 */
internal class BaseUrlMapper(
    private val regionGetter: () -> Region = { AppFamilyRepo.selectedRegion() },
    private val stageGetter: () -> Stage = { AppFamilyRepo.selectedStage() },
) {
    /**
     * @param wallboxApi type of API to consider when calculating baseUrl
     * @return base url to be used with wallbox API
     */
    fun getBaseUrl(wallboxApi: BackendApi): String {
        // Returning here means the region and stage getters are never invoked while an override is
        // set.
        wallboxBaseUrlOverride?.let { return it }
        val region = regionGetter.invoke()
        val stage = stageGetter.invoke()
        return getRegion(region).baseUrlString(stage = getStage(stage, wallboxApi), wallboxApi = wallboxApi)
    }

    private fun getRegion(region: Region): BackendRegion = when (region) {
        Region.ECE -> BackendRegion.WEST_EUROPE
        Region.AMAP -> BackendRegion.SOUTH_CENTRAL_US
        Region.CN -> BackendRegion.CHINA_EAST
    }

    // LOCAL is treated like NON_PROD, and only USCS gets its own non-production suffix; PROD is
    // the same for every API.
    private fun getStage(stage: Stage, wallboxApi: BackendApi): BackendStage {
        return when (stage) {
            Stage.LOCAL, Stage.NON_PROD -> when (wallboxApi) {
                BackendApi.CSCS -> BackendStage.NON_PROD
                BackendApi.USCS -> BackendStage.NON_PROD_USCS
                BackendApi.MBCX -> BackendStage.NON_PROD
            }
            Stage.PROD -> BackendStage.PROD
        }
    }

    /**
     * Utilized region specific host prefix
     */
    enum class BackendRegion {
        WEST_EUROPE,
        SOUTH_CENTRAL_US,
        CHINA_EAST,
        ;

        fun baseUrlString(stage: BackendStage, wallboxApi: BackendApi): String {
            val name = "backend-host.$domainExtension.example"
            return when (wallboxApi) {
                BackendApi.CSCS -> buildCsCsUrl(stage, name)
                BackendApi.USCS -> buildUsCsUrl(stage, name)
                BackendApi.MBCX -> buildMbcxUrl(stage, name)
            }
        }

        private fun buildCsCsUrl(stage: BackendStage, domain: String): String {
            val regionCodePart = regionCode(wallboxApi = BackendApi.CSCS).let { if (it.isNotEmpty()) ".$it" else "" }
            return "https://cscs${stage.urlIdentifier}.query.api$regionCodePart.dvb.$domain/ugw/"
        }

        private fun buildUsCsUrl(stage: BackendStage, domain: String): String {
            // The region code comes first in the host, which is why the USCS code carries its own
            // trailing dot and an empty code leaves the host starting with "mmcharge".
            return "https://${regionCode(wallboxApi = BackendApi.USCS)}mmcharge-gateway${stage.urlIdentifier}.$domain"
        }

        private fun buildMbcxUrl(stage: BackendStage, domain: String): String {
            val regionCodePart = regionCode(wallboxApi = BackendApi.MBCX).let { if (it.isNotEmpty()) ".$it" else "" }
            return "https://mbcxcm${stage.urlIdentifier}.query.api$regionCodePart.dvb.$domain/bff/api/"
        }

        private val domainExtension: String
            get() = when (this) {
                WEST_EUROPE, SOUTH_CENTRAL_US -> NET
                CHINA_EAST -> CN
            }

        private fun regionCode(wallboxApi: BackendApi): String = when (this) {
            WEST_EUROPE -> EMPTY
            // CSCS and MBCX get "am" without a dot because their builders add a leading one; USCS
            // gets "am." for a prefix.
            SOUTH_CENTRAL_US -> if (wallboxApi in listOf(BackendApi.CSCS, BackendApi.MBCX)) AM_CSCS else AM
            CHINA_EAST -> EMPTY
        }
    }

    /**
     * Utilized stage specific host suffix
     */
    enum class BackendStage {
        NON_PROD,
        NON_PROD_USCS,
        PROD,
        ;

        val urlIdentifier: String
            get() = when (this) {
                // PROD adds no suffix, so production hosts carry no stage marker.
                NON_PROD -> "-nonprod"
                NON_PROD_USCS -> "-test"
                PROD -> ""
            }
    }

    companion object {
        private const val CN = "net.cn"
        private const val NET = "net"
        private const val EMPTY = ""
        private const val AM_CSCS = "am"
        private const val AM = "am."
    }
}
