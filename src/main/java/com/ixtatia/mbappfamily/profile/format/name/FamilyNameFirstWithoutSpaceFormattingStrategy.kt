/*
 * Joins last then first name directly, so "Li" and "Wei" give "WeiLi"...
 */
package com.ixtatia.mbappfamily.profile.format.name

class FamilyNameFirstWithoutSpaceFormattingStrategy : NameFormattingStrategy {

    override fun formatName(user: UserName): String = (user.lastName + user.firstName).trim()
}
