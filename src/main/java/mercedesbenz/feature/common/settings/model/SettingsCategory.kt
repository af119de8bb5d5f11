package mercedesbenz.feature.common.settings.model

/**
 * A titled group of the settings menu's entries. [index] orders the categories; [type] is null for
 * a category of its own.
 */
class SettingsCategory private constructor(
    val type: SettingsCategoryType?,
    val title: String,
    val items: List<SettingsItem>,
    val index: Float
) {

    /** Collects the entries of a category in the order they are added. */
    class Builder(private val type: SettingsCategoryType?, private val title: String) {

        private val items = mutableListOf<SettingsItem>()
        private var index = Float.MAX_VALUE

        fun addClickItem(title: String, action: (StatefulItem) -> Unit): Builder = apply {
            items.add(SettingsItem.Click(title, action))
        }

        fun addSwitchItem(
            title: String,
            tag: String?,
            enabled: Boolean,
            initializer: ((CheckableSettingsItem) -> Unit)? = null,
            action: (CheckableSettingsItem, checked: Boolean) -> Unit
        ): Builder = apply {
            items.add(SettingsItem.Switch(title, enabled, initializer, action, tag))
        }

        fun addItems(items: List<SettingsItem>): Builder = apply {
            this.items.addAll(items)
        }

        fun withIndex(index: Float): Builder = apply {
            this.index = index
        }

        fun build(): SettingsCategory = SettingsCategory(type, title, items.toList(), index)
    }
}
