package com.ixtatia.mystar.chargingstationsapi

import com.ixtatia.mystar.chargingstationsapi.domain.BaseUrlMapper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/**
 * Base url mapper for the charging tariff backend.
 *
 * The base url is built from the currently selected region and stage;
 * no url is available for the CN region.
 */
class ChargingTariffBaseUrlMapper(
    private val regionGetter: () -> Region = { AppFamilyRepo.selectedRegion() },
    private val stageGetter: () -> Stage = { AppFamilyRepo.selectedStage() }
) : BaseUrlMapper() {
    // Returns an empty string in the CN region, since no backend region maps to it.
    override val baseUrl: String get() {
        baseUrlOverride?.let { return it }
        val region = getRegion(regionGetter.invoke())
        val stage = getStage(stageGetter.invoke())
        return region?.baseUrlChargingTariffString(stage).orEmpty()
    }

    // Exhaustive when: a new Region value will not compile until it is mapped here.
    private fun getRegion(apiStudioVariable: Region): BackendRegion? {
        return when (apiStudioVariable) {
            Region.ECE -> BackendRegion.WEST_EUROPE
            Region.AMAP -> BackendRegion.SOUTH_CENTRAL_US
            Region.CN -> null
        }
    }

    private fun getStage(apiStudioVariable: Stage): BackendStage {
        return when (apiStudioVariable) {
            // LOCAL uses the non-prod backend; there is no separate local host.
            Stage.LOCAL, Stage.NON_PROD -> BackendStage.NON_PROD
            Stage.PROD -> BackendStage.PROD
        }
    }

    enum class BackendRegion {
        WEST_EUROPE, SOUTH_CENTRAL_US;

        private fun getRegionCode(): String {
            return when (this) {
                WEST_EUROPE -> ""
                SOUTH_CENTRAL_US -> ".am"
            }
        }

        fun baseUrlChargingTariffString(stage: BackendStage): String {
            return "https://ctm" + stage.urlIdentifier + ".query.api" + getRegionCode() + ".tariff.example"
        }
    }

    enum class BackendStage {
        NON_PROD, PROD;

        val urlIdentifier: String
            get() {
                return when (this) {
                    NON_PROD -> "-nonprod"
                    PROD -> ""
                }
            }
    }

    companion object {
        /** Points the tariff clients at another host (e.g. a local server) whatever the region and stage. */
        var baseUrlOverride: String? = null
    }
}
