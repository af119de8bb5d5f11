package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

/**
 * Load status of the message list.
 */
enum class LanlaLorStatus {
    UNLOADED,
    LOADING,
    REFRESHING,
    LOADED,
    ADD_MESSAGE,
    ERROR
}
