package com.rallerio.mmcharge.backend

/**
 * Order of a pool search; requests send the name.
 */
enum class PoiSortingOption {
    Distance,
    Rating
}
