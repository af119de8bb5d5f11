/*
 * Checks a URL against a region by searching it for region suffixes: CN takes precedence over
 * AMAP, and ECE accepts URLs containing neither.
 */
@file:JvmName("RegionKt")

package mercedesbenz.data.common.configuration

fun Region.isCorrectRegionFor(url: String): Boolean = when (this) {
  Region.ECE -> !url.doesMatch(Region.AMAP) && !url.doesMatch(Region.CN)
  Region.AMAP -> url.doesMatch(Region.AMAP) && !url.doesMatch(Region.CN)
  Region.CN -> url.doesMatch(Region.CN)
}

private fun String.doesMatch(region: Region): Boolean {
  return this.contains(region.regionSuffix)
}
