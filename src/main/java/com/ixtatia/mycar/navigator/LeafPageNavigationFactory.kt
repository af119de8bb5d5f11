package com.ixtatia.mycar.navigator

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.screen.shared.command.Command

/** Builds the leaf page command that opens a navigation destination; null for one it doesn't know. */
interface LeafPageNavigationFactory {
    fun create(navigationParams: NavigationParams): Command.Navigation.LeafPage?
}
