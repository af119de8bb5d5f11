package com.ixtatia.mbappfamily.profile.format.name

/**
 * Helper for determining if full name is written in specific writing system.
 */
abstract class WritingSystemChecker(private val user: UserName) {

    protected fun isFullNameInWritingSystem(isCharInWritingSystem: (Char) -> Boolean): Boolean {
        // Spaces inside a name are kept and fail every script check.
        for (c in fullUserNameTrimmed.toCharArray()) {
            if (!isCharInWritingSystem(c)) {
                return false
            }
        }
        // Reached when both names are blank, so an empty name counts as in the script.
        return true
    }

    private val fullUserNameTrimmed: String
        get() = user.firstName.trim() + user.lastName.trim()

    abstract val isFullNameInWritingSystem: Boolean

}
