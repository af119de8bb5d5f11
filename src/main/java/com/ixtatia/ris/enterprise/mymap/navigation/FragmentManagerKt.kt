package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.FragmentManager
import com.ixtatia.ris.enterprise.core.R

/**
 * Tells the screen on top of the map, the one in its fragment container, that it is being removed,
 * with the given arguments. A screen that does not listen for removal is left alone.
 */
fun FragmentManager.performRemoveEventForTopFragment(vararg removeArguments: RemoveArgument) {
    (findFragmentById(R.id.fragment_container) as? OnRemoveFragmentEvent)?.onRemove(*removeArguments)
}
