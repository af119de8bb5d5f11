package com.ixtatia.mycar.shared.push.getui

/**
 * The kinds of transparent messages of the Chinese push service that screens listen to.
 */
enum class GeTuiMessageType {
    APP_CONFIGURATOR,
    WALLBOX
}
