package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * Categories of search results, by the string that the results carry, and the zoom level that shows
 * such a place.
 */
enum class PoiCategory(val category: String, val zoomLevel: ZoomLevels) {
    CITY("city", ZoomLevels.CITY),
    STREET("street", ZoomLevels.STREET),
    BUILDING("building", ZoomLevels.BUILDING);

    companion object {
        fun zoomLevelOf(category: String?): ZoomLevels =
            values().firstOrNull { it.category == category }?.zoomLevel ?: ZoomLevels.DEFAULT
    }
}
