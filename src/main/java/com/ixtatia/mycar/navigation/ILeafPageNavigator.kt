package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command

/**
 * Opens the leaf pages: the one a command names, or a given dialog under its tag, as a sub page
 * of the open one when [asSubLeafPage] is set.
 */
interface ILeafPageNavigator {

    fun navigateToLeafPage(lp: Command.Navigation.LeafPage)

    fun navigateToScreen(
        dialog: BaseDialogFragment<*>,
        tag: String,
        asSubLeafPage: Boolean = false,
        isAnimationRequired: Boolean = true,
        touAcceptanceIsRequired: Boolean = false
    )
}
