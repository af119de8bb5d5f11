/*
 * Builds a display name by letting the selector pick a formatting strategy and then applying that
 * strategy to the same user name.
 */
package com.ixtatia.mbappfamily.profile.format

import com.ixtatia.mbappfamily.profile.format.name.EastAsianWritingSystemNameFormattingStrategySelector
import com.ixtatia.mbappfamily.profile.format.name.NameFormattingStrategySelector
import com.ixtatia.mbappfamily.profile.format.name.UserName

class PersonNameFormatter(
    private val user: UserName, private val formattingStrategySelector:
    NameFormattingStrategySelector = EastAsianWritingSystemNameFormattingStrategySelector(user)
) {
    /**
     * Selection and formatting both rerun on every read, and nothing is cached.
     */
    val fullPersonName: String
        get() = formattingStrategySelector.selectFormattingStrategy().formatName(user)
}
