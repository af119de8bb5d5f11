/*
 * Picks the base host for the range-assist and routing-adapter backends. A non-null override
 * variable wins; otherwise the selected region picks a host family and the selected stage picks
 * its production or non-production host. Both getters read region and stage from AppFamilyRepo on
 * every call, so a changed selection takes effect on the next call. LOCAL always shares the
 * non-production host.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.utils

import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/** Range assist's host that the start sets (StartApp.pointAt), read before the fixed hosts below. */
var rangeAssistBaseUrlOverride: String? = null

/**
 * Example: with the override null, region CN and stage PROD, this gives the cn-proxy production
 * host.
 */
fun getRangeAssistBaseUrl() = rangeAssistBaseUrlOverride ?: when (AppFamilyRepo.selectedRegion()) {
    Region.ECE -> getEceBaseUrls()
    Region.CN -> getChinaBaseUrls()
    Region.AMAP -> getAmapBaseUrls()
}

/** The routing adapter's host that the start sets (StartApp.pointAt), read before the fixed hosts below. */
var routingAdapterBaseUrlOverride: String? = null

fun getRoutingAdapterBaseUrl() = routingAdapterBaseUrlOverride ?: when (AppFamilyRepo.selectedRegion()) {
    // ECE and CN share one adapter host family; only AMAP has its own.
    Region.ECE, Region.CN -> getAraBaseUrls()
    Region.AMAP -> getAmapAraBaseUrls()
}

fun getAraBaseUrls() = when (AppFamilyRepo.selectedStage()) {
    Stage.LOCAL, Stage.NON_PROD -> "https://ara-nonprod.query.api.routing.example"
    Stage.PROD -> "https://ara.query.api.routing.example"
}

fun getAmapAraBaseUrls() = when (AppFamilyRepo.selectedStage()) {
    Stage.LOCAL, Stage.NON_PROD -> "https://ara-nonprod.query.api.am.routing.example"
    Stage.PROD -> "https://ara.query.api.am.routing.example"
}

private fun getEceBaseUrls() = when (AppFamilyRepo.selectedStage()) {
    Stage.LOCAL, Stage.NON_PROD -> "https://proxy-int.range.example"
    Stage.PROD -> "https://proxy.range.example"
}

private fun getChinaBaseUrls() = when (AppFamilyRepo.selectedStage()) {
    Stage.LOCAL, Stage.NON_PROD -> "https://cn-proxy-int.range.example"
    Stage.PROD -> "https://cn-proxy.range.example"
}

private fun getAmapBaseUrls() = when (AppFamilyRepo.selectedStage()) {
    Stage.LOCAL, Stage.NON_PROD -> "https://am-proxy-int.range.example"
    Stage.PROD -> "https://am-proxy.range.example"
}
