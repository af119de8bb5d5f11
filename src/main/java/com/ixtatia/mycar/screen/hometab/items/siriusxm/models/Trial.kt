package com.ixtatia.mycar.screen.hometab.items.siriusxm.models

/**
 * Where the vehicle's satellite radio trial stands.
 */
enum class Trial {
    STARTED,
    ENDING,
    ENDED,
}
