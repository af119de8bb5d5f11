package com.ixtatia.mycar.screen.leafpage.shared.command

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.domain.model.MyStarGenericCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError

object CommandPopupErrorCreator {

    /**
     * A null error, or any constant not listed below, yields null.
     */
    fun createGenericPopup(vagCommandError: VagCommandError?): Command.PopUp.GenericCommandError? {

        return when (vagCommandError?.genericCommandError) {
            // Only REJECTED gets its own title. The other cases pass just the message string.
            MyStarGenericCommandError.REJECTED -> {
                // vagCommandError is non-null here because the subject matched a non-null
                // constant.
                vagCommandError.genericCommandError.run {
                        Command.PopUp.GenericCommandError(getErrorStringRes(), R.string.mystar_command_rejected_title)
                    }
            }

            MyStarGenericCommandError.NO_INTERNET,
            MyStarGenericCommandError.CMD_NOT_AUTHORIZED,
            MyStarGenericCommandError.WAKE_UP_FAILED,
            MyStarGenericCommandError.WAKE_UP_SENDING_FAILED,
            -> Command.PopUp.GenericCommandError(vagCommandError.genericCommandError.getErrorStringRes())

            else -> null
        }
    }

    /**
     * The message of each generic command failure, the same text the car command error popups show
     * for the internal error it comes from (CarCommandErrorViewStateProviderImpl). The property read
     * above is nullable (a getter), so null takes the generic text as there.
     */
    private fun MyStarGenericCommandError?.getErrorStringRes(): Int = when (this) {
        null -> R.string.mystar_leafpage_generic_command_error_text
        MyStarGenericCommandError.REJECTED -> R.string.mystar_command_rejected_message
        MyStarGenericCommandError.NO_INTERNET -> R.string.mystar_leafpage_generic_command_error_no_internet_text
        MyStarGenericCommandError.WAKE_UP_SENDING_FAILED -> R.string.mystar_leafpage_generic_command_error_acp_error_1101_text
        MyStarGenericCommandError.WAKE_UP_FAILED -> R.string.mystar_leafpage_generic_command_error_acp_error_1102_text
        MyStarGenericCommandError.CMD_NOT_AUTHORIZED -> R.string.mystar_leafpage_generic_command_error_acp_error_41_text
    }
}
