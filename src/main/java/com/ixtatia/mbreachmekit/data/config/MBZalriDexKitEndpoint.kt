/*
 * Maps the provider's region and stage to backend hosts through ZalriDexUrlResolver. url() first
 * checks a companion-level base URL that is shared by all instances and bypasses that mapping.
 */
package com.ixtatia.mbreachmekit.data.config

import zalridex.EndpointDomain
import zalridex.ZalriDexUrlResolver

data class MBZalriDexKitEndpoint(
    val appStageRegionProvider: MBZalriDexKitStageRegionProvider
) {

    /**
     * CN gets its own int and prod hosts, while AMAP and ECE resolve to the same pair; because the
     * when is an expression, a new region won't compile until it has a branch.
     */
    fun resolveEndpoints(): ZalriDexUrlResolver {
        return when (appStageRegionProvider.region) {
            MBZalriDexKitRegion.CN -> ZalriDexUrlResolver(
                this, EndpointDomain("services-china.int.carmaker.example"),
                EndpointDomain("services.prod.carmaker-cn.example")
            )
            MBZalriDexKitRegion.AMAP -> ZalriDexUrlResolver(
                this, EndpointDomain("int.api.carmaker.example"),
                EndpointDomain("api.carmaker.example")
            )
            MBZalriDexKitRegion.ECE -> ZalriDexUrlResolver(
                this, EndpointDomain("int.api.carmaker.example"),
                EndpointDomain("api.carmaker.example")
            )
        }
    }

    /**
     * Chooses the int or prod endpoint by stage, so ECE with INT takes the resolver's intEndpoint;
     * baseUrlOverride is not consulted here, unlike in url().
     */
    fun domain(): String {
        val resolveEndpoints = resolveEndpoints()
        return when (resolveEndpoints.endpoint.appStageRegionProvider.stage) {
            MBZalriDexKitStage.INT -> resolveEndpoints.intEndpoint.domainUrl
            MBZalriDexKitStage.PROD -> resolveEndpoints.prodEndpoint.domainUrl
        }
    }

    /**
     * A non-null override is returned unchanged and skips resolution entirely; otherwise the
     * resolver builds the URL.
     */
    fun url(): String {
        baseUrlOverride?.let { return it }
        val resolveEndpoints = resolveEndpoints()
        return resolveEndpoints.buildUrl()
    }

    companion object {
        /**
         * When set, the kit's requests go to this base URL (e.g. a backend on this machine) instead
         * of the stage and region's host.
         */
        var baseUrlOverride: String? = null
    }
}
