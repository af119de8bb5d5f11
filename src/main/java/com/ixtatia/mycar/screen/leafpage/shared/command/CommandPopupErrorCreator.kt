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
}
