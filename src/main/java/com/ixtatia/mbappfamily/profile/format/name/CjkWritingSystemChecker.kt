/*
 * Passes only if each character of the trimmed first plus last name is ideographic, and an empty
 * name passes too.
 */
package com.ixtatia.mbappfamily.profile.format.name

class CjkWritingSystemChecker(user: UserName) : WritingSystemChecker(user) {

    override val isFullNameInWritingSystem: Boolean
        get() = isFullNameInWritingSystem { c -> Character.isIdeographic(c.toInt()) }
}
