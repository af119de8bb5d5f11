/*
 * Joins a user's first and last name into one display string in one of two fixed orders; the
 * caller picks one of the two objects and calls formatName.
 */
package mercedesbenz.feature.common.utils.formatter

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * How the first and last name of a user are joined.
 */
sealed interface NameFormattingStrategy {

    fun formatName(user: User): String

    object FirstNameFirstFormattingStrategy : NameFormattingStrategy {
        /**
         * A space always goes between the names; with an empty last name, "Anna" + " " + "" is
         * trimmed to "Anna".
         */
        override fun formatName(user: User): String = (user.firstName + " " + user.lastName).trim()
    }

    object FamilyNameFirstWithoutSpaceFormattingStrategy : NameFormattingStrategy {
        /**
         * No separator is added, so last "Li" and first "Wei" give "LiWei".
         */
        override fun formatName(user: User): String = (user.lastName + user.firstName).trim()
    }
}
