package mercedesbenz.feature.common.utils.formatter

import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

import mercedesbenz.feature.common.interactor.ProfileFieldsInteractor

/**
 * Interactor to format the name of a user to a valid string.
 */
class UserFormattingInteractor(private val profileFieldsInteractor: ProfileFieldsInteractor) {

    /**
     * Formats the first and lastName of a user, with optional salutation and title.
     * @param user The user from which the name should be formatted
     * @param includeSalutation Flag to indicate if salutation should be included - default false
     * @param includeTitle Flag to indicate if title should be included - default false
     * @return The formatted username
     */
    suspend fun formatName(
        user: User,
        includeSalutation: Boolean = false,
        includeTitle: Boolean = false
    ): String {
        // A full name written entirely in one supported script puts the family name first with no
        // space. Any other name puts the first name first.
        val nameFormattingStrategy = if (isFullNameInWritingSystem(user)) {
            NameFormattingStrategy.FamilyNameFirstWithoutSpaceFormattingStrategy
        } else {
            NameFormattingStrategy.FirstNameFirstFormattingStrategy
        }

        val userSalutation = if (includeSalutation) resolveSalutation(user) else ""
        // salutation is expected to include a whitespace after it
        val userTitle = if (includeTitle && !user.title.isNullOrBlank()) "${user.title} " else ""

        // Each prefix carries its own trailing space, so a missing one adds nothing. For example,
        // a salutation "Mr", a title "Dr" and a name give "Mr Dr " followed by the name.
        return userSalutation + userTitle + nameFormattingStrategy.formatName(user)
    }

    /**
     * The checks are alternatives. A name mixing Hangul with kanji passes none of them.
     */
    private fun isFullNameInWritingSystem(user: User): Boolean =
        WritingSystemChecker.CjkWritingSystemChecker(user.firstName, user.lastName).isFullNameInWritingSystem() ||
            WritingSystemChecker.JapaneseWritingSystemChecker(user.firstName, user.lastName).isFullNameInWritingSystem() ||
            WritingSystemChecker.KoreanWritingSystemChecker(user.firstName, user.lastName).isFullNameInWritingSystem()

    private suspend fun resolveSalutation(user: User): String {

        // If the fields fail to load, or the salutation field or code is missing, the result is
        // null. No salutation is added then.
        val salutationText =
            profileFieldsInteractor
                .loadFields(user.countryCode, user.languageCode)
                .getOrNull()
                ?.customerDataFields
                ?.firstOrNull { ProfileFieldType.getByFieldName(it.fieldType) == ProfileFieldType.SALUTATION }
                ?.selectableValues
                ?.firstOrNull { it == user.salutationCode }

        if (!salutationText.isNullOrBlank())
            return "$salutationText "

        return ""
    }
}
