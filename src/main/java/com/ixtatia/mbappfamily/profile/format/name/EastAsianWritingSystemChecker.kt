/*
 * Accepts a name written wholly in one East Asian script by asking three script checkers built for
 * the same user, each of which must match every character on its own.
 */
package com.ixtatia.mbappfamily.profile.format.name

class EastAsianWritingSystemChecker constructor(user: UserName) : WritingSystemChecker(user) {
    private val cjkWritingSystemChecker: CjkWritingSystemChecker = CjkWritingSystemChecker(user)
    private val japaneseWritingSystemChecker: JapaneseWritingSystemChecker = JapaneseWritingSystemChecker(user)
    private val koreanWritingSystemChecker: KoreanWritingSystemChecker = KoreanWritingSystemChecker(user)

    /**
     * A single checker must match the whole name, so a name mixing Hangul with kana fails all
     * three and returns false.
     */
    override val isFullNameInWritingSystem: Boolean
        get() {
            return cjkWritingSystemChecker.isFullNameInWritingSystem
                    || japaneseWritingSystemChecker.isFullNameInWritingSystem
                    || koreanWritingSystemChecker.isFullNameInWritingSystem
        }
}
