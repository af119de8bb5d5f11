/*
 * Accepts a name only when every character lies in one of the listed Hangul jamo or syllable
 * blocks.
 */
package com.ixtatia.mbappfamily.profile.format.name

class KoreanWritingSystemChecker constructor(user: UserName) : WritingSystemChecker(user) {
    private val koreanHangulUnicodeBlocks = listOf(Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO,
            Character.UnicodeBlock.HANGUL_JAMO,
            Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_A,
            Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_B,
            Character.UnicodeBlock.HANGUL_SYLLABLES)

    /**
     * Ideographs are not in the list, so a name mixing Hangul with hanja fails here, and it fails
     * the CJK and Japanese checks as well, making the East Asian check false.
     */
    override val isFullNameInWritingSystem: Boolean
        get() = isFullNameInWritingSystem { c -> koreanHangulUnicodeBlocks
                .contains(Character.UnicodeBlock.of(c)) }
}
