/*
 * Fetches an InboxMessageProvider from the Koin scope of the given component whenever it is
 * invoked, forwarding the optional qualifier and parameters. The value comes back as Any?.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.content.ComponentCallbacks
import com.ixtatia.mycar.screen.main.inbox.InboxMessageProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectInboxMessageProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Any? {

    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(InboxMessageProvider::class, qualifier, parameters)
    }
}
