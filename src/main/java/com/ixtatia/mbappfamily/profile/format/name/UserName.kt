package com.ixtatia.mbappfamily.profile.format.name

/**
 * The parts of a user's name that the name formatting strategies put together.
 */
data class UserName(val firstName: String, val lastName: String)
