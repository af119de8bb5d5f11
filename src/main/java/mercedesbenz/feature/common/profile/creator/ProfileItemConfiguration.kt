package mercedesbenz.feature.common.profile.creator

import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldUsage
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldValidation

/**
 * How a profile field is shown and checked: its current [text], the [hint] and keyboard, whether
 * it must be filled ([fieldUsage]), the rule the input must meet and the texts for its errors.
 */
data class ProfileItemConfiguration(
    val text: String,
    val hint: String,
    val keyboardType: KeyboardType,
    val fieldType: ProfileFieldType,
    val fieldUsage: ProfileFieldUsage = ProfileFieldUsage.OPTIONAL,
    val fieldValidation: ProfileFieldValidation? = null,
    val errorMessageProvider: ProfileFieldErrorMessageProvider? = null
)
