/*
 * Gives one environment's service URLs, auth URL and production flag; Endpoint implements it.
 */
package mercedesbenz.data.common.configuration

interface EndpointUrlProvider {
  fun getBffUrl(): String

  fun getWidgetUrl(): String

  fun getSocketUrl(): String

  fun isProductiveEnvironment(): Boolean

  fun authUrl(): String
}
