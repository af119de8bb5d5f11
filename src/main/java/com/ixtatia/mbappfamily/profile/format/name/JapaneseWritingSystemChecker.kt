/*
 * Accepts a name whose every character is hiragana, katakana, a katakana phonetic extension or
 * ideographic, so kana mixed with kanji passes.
 */
package com.ixtatia.mbappfamily.profile.format.name

class JapaneseWritingSystemChecker constructor(user: UserName) : WritingSystemChecker(user) {

    private val japaneseKanaUnicodeBlocks = listOf(
            Character.UnicodeBlock.HIRAGANA,
            Character.UnicodeBlock.KATAKANA,
            Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)

    /**
     * Each char is tested on its own against the block list, then against the ideographic check,
     * and an empty name passes.
     */
    override val isFullNameInWritingSystem: Boolean
        get() = isFullNameInWritingSystem { c ->
            japaneseKanaUnicodeBlocks.contains(Character.UnicodeBlock.of(c))
                    || Character.isIdeographic(c.toInt())
        }
}
