/*
 * Provides the quick action shortcut handler as a function value, resolving it from the Koin scope
 * associated with the scope owner each time it is called.
 */
package com.ixtatia.mycar.screen.main

import android.content.ComponentCallbacks

import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutHandler

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [QuickActionShortcutHandler] from the Koin scope of the given component.
 */
class QuickActionShortcutHandlerLookup(
    private val scopeOwner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> QuickActionShortcutHandler {
    /**
     * Koin builds or returns the definition matching the optional qualifier and throws when none
     * is registered.
     */
    override fun invoke(): QuickActionShortcutHandler = scopeOwner.getKoinScope().get(qualifier, parameters)
}
