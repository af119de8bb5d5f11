/*
 * Builds the charging stations backend base URL from the app's selected region and stage, unless a
 * shared override is set. The region and stage getters are read again on every access of baseUrl,
 * so a change of selection takes effect at once. Region and stage are mapped to backend enums,
 * whose pieces are joined into the URL.
 */
package com.ixtatia.mystar.chargingstationsapi.domain

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

open class BaseUrlMapper(
    private val regionGetter: () -> Region = AppFamilyRepo::selectedRegion,
    private val stageGetter: () -> Stage = AppFamilyRepo::selectedStage
) {

    open val baseUrl: String
        get() {
            // The override lives in the companion object, so once it is set it wins for every
            // instance, whatever the region and stage.
            baseUrlOverride?.let { return it }
            val region = regionGetter()
            val stage = stageGetter()
            return region.getRegion().baseUrlEMSP2String(stage.getStage())
        }

    private fun Region.getRegion() = when (this) {
        Region.ECE -> EMSP2BackendRegion.WEST_EUROPE
        Region.AMAP -> EMSP2BackendRegion.SOUTH_CENTRAL_US
        Region.CN -> EMSP2BackendRegion.CHINA_EAST
    }

    private fun Stage.getStage() = when (this) {
        // The local stage uses the non-production backend.
        Stage.LOCAL, Stage.NON_PROD -> EMSP2BackendStage.NON_PROD
        Stage.PROD -> EMSP2BackendStage.PROD
    }

    companion object {
        /** Points the charging stations API's clients at another host (e.g. a local server) whatever the region and stage. */
        var baseUrlOverride: String? = null
    }

    enum class EMSP2BackendRegion {
        WEST_EUROPE,
        SOUTH_CENTRAL_US,
        CHINA_EAST;

        private fun getDomainExtension() = when (this) {
            WEST_EUROPE, SOUTH_CENTRAL_US -> "example"
            CHINA_EAST -> "cn.example"
        }

        private fun getRegionCode() = when (this) {
            WEST_EUROPE, CHINA_EAST -> ""
            SOUTH_CENTRAL_US -> "am."
        }

        fun baseUrlEMSP2String(stage: EMSP2BackendStage) =
            "https://" + getRegionCode() + "charging-gateway" + stage.getUrlIdentifier() + ".backend." + getDomainExtension()
    }

    enum class EMSP2BackendStage {
        NON_PROD,
        PROD;

        fun getUrlIdentifier() = when (this) {
            NON_PROD -> "-test"
            PROD -> ""
        }
    }
}
