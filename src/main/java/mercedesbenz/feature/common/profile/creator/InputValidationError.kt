package mercedesbenz.feature.common.profile.creator

/**
 * What is wrong with the input of a profile field, if anything.
 */
sealed class InputValidationError {
    data object None : InputValidationError()
    data class Short(val min: Int) : InputValidationError()
    data class Long(val max: Int) : InputValidationError()
    data object Invalid : InputValidationError()
    data object Mandatory : InputValidationError()
}
