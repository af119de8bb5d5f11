package zalridex

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitRegion
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitStage

internal class ZalriDexUrlResolver(
    private val endpoint: MBZalriDexKitEndpoint,
    private val intEndpoint: EndpointDomain,
    private val prodEndpoint: EndpointDomain,
) {
    fun buildUrl(): String {
        val environment = when (endpoint.stageRegionProvider.stage) {
            MBZalriDexKitStage.INT -> "https://${intEndpoint.domainUrl}"
            MBZalriDexKitStage.PROD -> "https://${prodEndpoint.domainUrl}"
        }
        val path = when (endpoint.stageRegionProvider.region) {
            MBZalriDexKitRegion.CN -> "/api/msg"
            else -> {
                val region = when (endpoint.stageRegionProvider.region) {
                    MBZalriDexKitRegion.EU -> "emea"
                    MBZalriDexKitRegion.AMAP -> "amap"
                    MBZalriDexKitRegion.CN -> "cn"
                }
                "/$region"
            }
        }

        return "$environment/reach-me$path/v1/"
    }
}
