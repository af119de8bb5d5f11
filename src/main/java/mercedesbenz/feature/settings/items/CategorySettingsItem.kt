/*
 * Turns one SettingsCategory into a recycler item for the category layout. It copies the title and
 * converts each entry into a row item: click entries become ClickSettingsItem and switch entries
 * become SwitchSettingsItem. The rows are built once, when the item is made, in the category's
 * order.
 */
package mercedesbenz.feature.settings.items

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList

import mercedesbenz.feature.common.settings.model.CheckableSettingsItem
import mercedesbenz.feature.common.settings.model.SettingsCategory
import mercedesbenz.feature.common.settings.model.SettingsCategoryType
import mercedesbenz.feature.common.settings.model.SettingsItem
import mercedesbenz.feature.settings.BR
import mercedesbenz.feature.settings.R

/** A category of the settings menu: its title above the rows of its entries. */
class CategorySettingsItem(private val category: SettingsCategory) : MBBaseRecyclerItem() {

    val title: String = category.title

    /**
     * An observable list the recycler can follow; its starting rows come from one mapping pass
     * over category.items.
     */
    val items = MutableLiveArrayList<MBBaseRecyclerItem>(category.items.map(::toRow))

    /**
     * Matches on the wrapped category's type, not on its title.
     */
    fun isSameCategoryType(type: SettingsCategoryType): Boolean = category.type == type

    override fun getLayoutRes(): Int = R.layout.item_settings_category

    override fun getModelId(): Int = BR.model

    /**
     * As an expression body without else, this when must cover every SettingsItem kind, so a new
     * kind of entry does not compile until mapped here.
     */
    private fun toRow(entry: SettingsItem): MBBaseRecyclerItem = when (entry) {
        is SettingsItem.Click -> ClickSettingsItem(entry.title, entry.action)
        is SettingsItem.Switch -> SwitchSettingsItem(
            entry.title,
            entry.enabled,
            object : SwitchSettingsItem.Events {
                // Passes the row and its new checked state on to the entry's two-argument action.
                override fun onStateChanged(item: CheckableSettingsItem, checked: Boolean) = entry.action(item, checked)
            },
            entry.initializer,
            entry.tag
        )
    }
}
