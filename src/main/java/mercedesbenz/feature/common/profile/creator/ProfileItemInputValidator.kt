package mercedesbenz.feature.common.profile.creator

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldUsage
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldValidation

interface ProfileItemInputValidator {
    /**
     * [InputValidationError.None] means the value passed the rule for this usage.
     */
    fun validationError(
        value: String?,
        validationRule: ProfileFieldValidation?,
        usage: ProfileFieldUsage
    ): InputValidationError
}
