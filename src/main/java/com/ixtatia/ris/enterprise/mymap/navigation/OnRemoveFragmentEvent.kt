package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * A map screen that is told when the navigator removes it, with what the removal carries.
 */
interface OnRemoveFragmentEvent {

    fun onRemove(vararg removeArguments: RemoveArgument)
}
