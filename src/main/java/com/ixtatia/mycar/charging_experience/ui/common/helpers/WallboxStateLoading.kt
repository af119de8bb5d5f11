package com.ixtatia.mycar.charging_experience.ui.common.helpers

/**
 * Whether a wallbox list is loading, loaded, or loaded empty.
 */
enum class WallboxStateLoading {
    IS_LOADING,
    IS_NOT_LOADING,
    IS_EMPTY,
}
