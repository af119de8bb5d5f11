/*
 * Deprecated leaf-page base that gets view models from a Koin scope named by scopeId and
 * scopeName. Sub-scoped pages hide the status line on each resume and leave the scope alone.
 * Main-scoped pages delete the scope when destroyed, so its instances live as long as the main
 * page. Settings events are ignored.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageSetting
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

@Deprecated(message = "This class is deprecated and will be removed in the future in favor of LeafPageDialogFragment.", replaceWith = ReplaceWith(expression = "LeafPageDialogFragment"))
abstract class BaseScopedDialogFragment<T : LeafPageSetting<T>, VM : BaseRcpDialogViewModel<T, *, *>> :
    BaseRcpDialogFragment<T, VM>() {
    abstract val scopeId: String
    abstract val scopeName: String
    abstract val isSubScopedLeafPage: Boolean
    override val settingObserver: LiveEventObserver<T> = LiveEventObserver {
        // do nothing
    }

    /**
     * getOrCreateScope returns the existing scope for a matching scopeId, so pages using that id
     * share the same scoped instances.
     */
    inline fun <reified VM : Any> createScopedViewModel(): VM {
        return getKoin().getOrCreateScope(scopeId, named(scopeName)).get<VM>()
    }

    override fun onResume() {
        super.onResume()
        if (isSubScopedLeafPage) {
            // Sub-scoped leaf pages hide the status line.
            toggleStatusLineView(false)
        }
    }

    private fun destroyScope() {
        getKoin().deleteScope(scopeId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only main-scoped leaf pages delete the scope.
        if (!isSubScopedLeafPage) {
            // After deletion, the next createScopedViewModel with this id builds a new scope and
            // new instances.
            destroyScope()
        }
    }
}
