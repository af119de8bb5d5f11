/*
 * A settings row model whose click runs the given action with the row itself, but only while the
 * observable enabled flag is true. Through StatefulItem, callers switch that flag and a separate
 * progressing flag with the two setters.
 */
package mercedesbenz.feature.settings.items

import androidx.databinding.ObservableBoolean

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

import mercedesbenz.feature.common.settings.model.StatefulItem
import mercedesbenz.feature.settings.BR
import mercedesbenz.feature.settings.R

/** An entry of the settings menu that opens something on click, unless it is disabled. */
internal class ClickSettingsItem(
    val title: String,
    private val action: (StatefulItem) -> Unit
) : MBBaseRecyclerItem(), StatefulItem {

    /**
     * Starts true, so a new row is clickable until setEnabledState(false).
     */
    val enabled = ObservableBoolean(true)
    val progressing = ObservableBoolean(false)

    override fun getLayoutRes(): Int = R.layout.item_settings_click

    override fun getModelId(): Int = BR.model

    fun onClick() {
        // A disabled row ignores the click; the action receives this row so it can change the
        // row's state.
        if (enabled.get()) action(this)
    }

    override fun setEnabledState(enabled: Boolean) {
        this.enabled.set(enabled)
    }

    override fun setProgressing(progressing: Boolean) {
        this.progressing.set(progressing)
    }
}
