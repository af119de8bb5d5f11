package com.ixtatia.mbreachmekit.presentation.messagedetail.business.state

/**
 * Load status of a message's content; the INCOMPLETE ones are set when a resource failed to load.
 */
enum class MessageDetailStatus {
    UNLOADED,
    LOADING,
    LOADING_INCOMPLETE,
    LOADED,
    LOADED_INCOMPLETE,
    ERROR
}
