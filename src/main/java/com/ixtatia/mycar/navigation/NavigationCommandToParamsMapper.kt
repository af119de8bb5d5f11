package com.ixtatia.mycar.navigation

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.screen.shared.command.Command

/** The navigation destination and dialog parameters of a leaf page command, null where there is none. */
interface NavigationCommandToParamsMapper {
    fun map(command: Command.Navigation.LeafPage?): NavigationParams?
}
