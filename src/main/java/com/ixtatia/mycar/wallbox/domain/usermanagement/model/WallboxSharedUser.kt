package com.ixtatia.mycar.wallbox.domain.usermanagement.model

/**
 * A user a wallbox is shared with, and the name ([reference]) given to them.
 */
data class WallboxSharedUser(
    val ciamId: String,
    val reference: String,
)
