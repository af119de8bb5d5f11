/*
 * Maps the flattened edit mode type and its optional texts back to a ProfileEditMode. Texts are
 * kept only for the modes whose constructors take them.
 */
package com.ixtatia.mbappfamily.profile.edit

import mercedesbenz.feature.common.profile.edit.ProfileEditModeType

/**
 * The [ProfileEditMode] that [ProfileDynamicEditFragment.newInstance] flattened into its arguments, rebuilt.
 */
fun toProfileEditMode(
    editModeType: ProfileEditModeType,
    title: String?,
    description: String?,
    hint: String?,
    buttonText: String?
): ProfileEditMode = when (editModeType) {
    ProfileEditModeType.NAME -> ProfileEditMode.Name()
    ProfileEditModeType.ADDRESS -> ProfileEditMode.Address()
    ProfileEditModeType.LANDLINE_PHONE -> ProfileEditMode.LandlinePhone()
    ProfileEditModeType.COMMUNICATION -> ProfileEditMode.Communication()
    ProfileEditModeType.TAX_NUMBER -> ProfileEditMode.TaxNumber()
    // Nickname keeps title and hint but drops description and button text. Phone and Mail keep all
    // four texts, and the other modes keep none.
    ProfileEditModeType.NICKNAME -> ProfileEditMode.Nickname(title, hint)
    ProfileEditModeType.PHONE -> ProfileEditMode.Phone(title, description, hint, buttonText)
    ProfileEditModeType.MAIL -> ProfileEditMode.Mail(title, description, hint, buttonText)
    ProfileEditModeType.ALIAS -> ProfileEditMode.Alias()
    ProfileEditModeType.ADAPTION_VALUES -> ProfileEditMode.AdaptionValues()
}
