/*
 * Picks family-name-first without a space when the East Asian check passes, else given-name-first,
 * building a fresh checker on each call.
 */
package com.ixtatia.mbappfamily.profile.format.name

class EastAsianWritingSystemNameFormattingStrategySelector(private val user: UserName) : NameFormattingStrategySelector {

    override fun selectFormattingStrategy(): NameFormattingStrategy {
        return if (EastAsianWritingSystemChecker(user).isFullNameInWritingSystem) {
            FamilyNameFirstWithoutSpaceFormattingStrategy()
        } else GivenNameFirstFormattingStrategy()
    }
}
