package com.rallerio.mmcharge.backend

/**
 * Narrows a pool search; requests send the names.
 */
enum class PoiFilterOption {
    OnlyAvailable,
    OnlyRecommended
}
