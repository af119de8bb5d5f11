/*
 * Decides whether a user's first and last name, each trimmed and then joined, is written entirely
 * in one script. The options are Chinese-style ideographs, Japanese kana or kanji, or Korean
 * Hangul. Each subclass passes a per-character test to the shared loop, which stops at the first
 * character that fails.
 */
package mercedesbenz.feature.common.utils.formatter

/**
 * Base class for checking if full name is written in specific writing system
 */
sealed class WritingSystemChecker(private val firstName: String, private val lastName: String) {
    abstract fun isFullNameInWritingSystem(): Boolean

    protected fun isFullNameInWritingSystem(isCharInWritingSystem: (char: Char) -> Boolean): Boolean {
        // Iterates UTF-16 chars, so a space inside a name fails the check, and so do surrogate
        // halves of supplementary ideographs. An empty name returns true.
        for (i in fullUserNameTrimmed()) {
            if (!isCharInWritingSystem(i)) {
                return false
            }
        }
        return true
    }

    private fun fullUserNameTrimmed() =
        firstName.trim() + lastName.trim()

    class CjkWritingSystemChecker(firstName: String, lastName: String) :
        WritingSystemChecker(firstName, lastName) {

        override fun isFullNameInWritingSystem() =
            isFullNameInWritingSystem { char ->
                Character.isIdeographic(char.code)
            }
    }

    class JapaneseWritingSystemChecker(firstName: String, lastName: String) :
        WritingSystemChecker(firstName, lastName) {

        private val japaneseKanaUnicodeBlocks = listOf(
            Character.UnicodeBlock.HIRAGANA,
            Character.UnicodeBlock.KATAKANA,
            Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
        )

        /**
         * Accepts any mix of hiragana, katakana and ideographs, so a name combining kana and kanji
         * still passes.
         */
        override fun isFullNameInWritingSystem() =
            isFullNameInWritingSystem { char ->
                (Character.UnicodeBlock.of(char) in japaneseKanaUnicodeBlocks) ||
                    Character.isIdeographic(char.code)
            }
    }

    class KoreanWritingSystemChecker(firstName: String, lastName: String) :
        WritingSystemChecker(firstName, lastName) {

        private val koreanHangulUnicodeBlocks = listOf(
            Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO,
            Character.UnicodeBlock.HANGUL_JAMO,
            Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_A,
            Character.UnicodeBlock.HANGUL_JAMO_EXTENDED_B,
            Character.UnicodeBlock.HANGUL_SYLLABLES
        )

        /**
         * Hangul blocks only, so a name written in Hanja fails here.
         */
        override fun isFullNameInWritingSystem() =
            isFullNameInWritingSystem { char ->
                Character.UnicodeBlock.of(char) in koreanHangulUnicodeBlocks
            }
    }
}
