package mercedesbenz.data.common.configuration

import com.google.gson.annotations.SerializedName

/** Setting: every region's and stage's services at these URLs instead of their hosts (e.g. a local server); null keeps the hosts. */
object EndpointUrlOverride {
  var urls: EndpointUrlProvider? = null
}

data class Endpoint(
  @SerializedName(value = "region") val region: Region,
  @SerializedName(value = "stage") val stage: Stage,
) : EndpointUrlProvider {

  override fun getBffUrl(): String {
    EndpointUrlOverride.urls?.let { return it.getBffUrl() }
    return if (stage != Stage.LOCAL) BFF_HOST + region.regionSuffix + stage.stageSuffix + ".$BASE_URL" else LOCAL_HOST
  }

  override fun getWidgetUrl(): String {
    EndpointUrlOverride.urls?.let { return it.getWidgetUrl() }
    return if (stage != Stage.LOCAL) WIDGET_HOST + region.regionSuffix + stage.stageSuffix + ".$BASE_URL" else LOCAL_HOST
  }

  override fun getSocketUrl(): String {
    EndpointUrlOverride.urls?.let { return it.getSocketUrl() }
    // Socket URLs add the /v2/ws path, while the local socket uses /ws instead.
    return if (stage != Stage.LOCAL) WEBSOCKET_HOST + region.regionSuffix + stage.stageSuffix + ".$BASE_URL/v2/ws" else LOCAL_WEBSOCKET_HOST
  }

  override fun  isProductiveEnvironment(): Boolean {
    return stage == Stage.PROD
  }

  override fun authUrl(): String = EndpointUrlOverride.urls?.authUrl() ?: CiamAuthentication.ciamEndpoint(stage, region)

  fun isAvailable(): Boolean {
    // False for LOCAL and for any region missing from the map.
    return AVAILABLE_STAGES[region]?.contains(stage) ?: false
  }

  private companion object {
    @Deprecated("use Endpoint.region.regionSuffix instead")
    const val BASE_URL = "mobilesdk.example"

    @Deprecated("use Endpoint.widgetUrl instead")
    const val WIDGET_HOST = "https://widget."

    @Deprecated("use Endpoint.bffUrl instead")
    const val BFF_HOST = "https://bff."

    @Deprecated("use Endpoint.socketUrl instead")
    const val WEBSOCKET_HOST = "wss://websocket."

    // Use host address of localhost from android emulator, to connect to local bff
    @Deprecated("use Endpoint.socketUrl instead")
    const val LOCAL_HOST = "https://10.0.2.2:8080"

    // Use host address of localhost from android emulator, to connect to local bff
    @Deprecated("use Endpoint.socketUrl instead")
    const val LOCAL_WEBSOCKET_HOST = "wss://10.0.2.2:8080/ws"

    /**
     * LOCAL is absent from every list, so isAvailable rejects it for every region.
     */
    val AVAILABLE_STAGES: Map<Region, List<Stage>> = mapOf(
      Region.ECE to listOf(Stage.NON_PROD, Stage.PROD),
      Region.AMAP to listOf(Stage.NON_PROD, Stage.PROD),
      Region.CN to listOf(Stage.NON_PROD, Stage.PROD),
    )
  }
}
