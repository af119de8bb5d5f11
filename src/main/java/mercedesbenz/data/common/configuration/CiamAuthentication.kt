package mercedesbenz.data.common.configuration

/**
 * The sign-in service (CIAM) of each region and stage: its address and the app's client id there.
 */
object CiamAuthentication {

  private const val BASE_URL = "mobilesdk.example"

  fun ciamEndpoint(stage: Stage, region: Region): String =
    "https://id." + region.regionSuffix + stage.stageSuffix + ".$BASE_URL"

  fun clientIds(stage: Stage, region: Region): String =
    "app-" + region.regionSuffix + stage.stageSuffix
}
