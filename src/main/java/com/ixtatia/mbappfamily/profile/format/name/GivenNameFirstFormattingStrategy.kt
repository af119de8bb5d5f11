/*
 * Joins first name, a space and last name, then trims, so an empty last name leaves no trailing
 * space.
 */
package com.ixtatia.mbappfamily.profile.format.name

class GivenNameFirstFormattingStrategy : NameFormattingStrategy {

    override fun formatName(user: UserName): String = (user.firstName + " " + user.lastName).trim()
}
