/*
 * Models settings rows as a closed set: a clickable row with an action, or a switch row with
 * state, callbacks and an optional tag.
 */
package mercedesbenz.feature.common.settings.model

sealed class SettingsItem(val title: String) {

    class Click(title: String, val action: (StatefulItem) -> Unit) : SettingsItem(title)

    class Switch(
        title: String,
        val enabled: Boolean,
        val initializer: ((CheckableSettingsItem) -> Unit)?,
        val action: (CheckableSettingsItem, checked: Boolean) -> Unit,
        val tag: String? = null
    ) : SettingsItem(title)
}
