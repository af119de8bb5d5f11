package com.ixtatia.mbappfamily.profile.format.name

/**
 * Chooses the name formatting strategy for a user's name.
 */
interface NameFormattingStrategySelector {

    fun selectFormattingStrategy(): NameFormattingStrategy
}
