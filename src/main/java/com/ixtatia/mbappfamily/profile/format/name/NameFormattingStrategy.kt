package com.ixtatia.mbappfamily.profile.format.name

/**
 * Puts a user's name parts together into the full name to show.
 */
interface NameFormattingStrategy {

    fun formatName(user: UserName): String
}
