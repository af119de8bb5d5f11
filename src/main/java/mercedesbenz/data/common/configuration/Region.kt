package mercedesbenz.data.common.configuration

/**
 * Backend region. [regionSuffix] is the part of the backend host names that tells the region apart.
 */
enum class Region(val regionSuffix: String, val displayName: String) {
  ECE("emea", "ECE"),
  AMAP("amap", "AMAP"),
  CN("cn", "CN"),
}
