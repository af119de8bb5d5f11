/*
 * Builds the base URL for the message endpoints from the stage and region of the configured
 * endpoint.
 */
package zalridex

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitRegion
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitStage

class ZalriDexUrlResolver(
    val endpoint: MBZalriDexKitEndpoint,
    val intEndpoint: EndpointDomain,
    val prodEndpoint: EndpointDomain,
) {
    fun buildUrl(): String {
        val environment = when (endpoint.appStageRegionProvider.stage) {
            MBZalriDexKitStage.INT -> "https://${intEndpoint.domainUrl}"
            MBZalriDexKitStage.PROD -> "https://${prodEndpoint.domainUrl}"
        }
        val path = when (endpoint.appStageRegionProvider.region) {
            MBZalriDexKitRegion.CN -> "/api/msg"
            else -> {
                val region = when (endpoint.appStageRegionProvider.region) {
                    MBZalriDexKitRegion.ECE -> "emea"
                    MBZalriDexKitRegion.AMAP -> "amap"
                    MBZalriDexKitRegion.CN -> "cn"
                }
                "/$region"
            }
        }

        return "$environment/reach-me$path/v1/"
    }
}
