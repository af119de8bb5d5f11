package com.ixtatia.mycar.screen.vehicle

/**
 * Where the search of the vehicle tab's widgets stands.
 */
enum class SearchStatus {
    NO_SEARCH_ACTIVE,
    SEARCH_STARTED_WITH_RECENT,
    SEARCH_STARTED_WITHOUT_RECENT,
    SEARCH_STARTED_WITHOUT_RESULTS,
    SEARCH_RESULTS,
}
