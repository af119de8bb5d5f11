package com.ixtatia.mbsupportkit.model

/**
 * The signed-in user as the kit knows it.
 */
data class SupportUser(
    val userId: String
)
