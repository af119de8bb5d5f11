package com.branovex.mbuidesignkit.interoperability.components.inlinetabs

import androidx.fragment.app.Fragment
import com.branovex.mbuidesignkit.utils.StatusType

/**
 * MBInlineTab
 *
 * Data class that contains the information of content and external style of a single tab of `[MBInlineTabsContainer]`
 *
 * @property title String which sets the text of the title of the tab
 * @property content [Fragment] that is displayed on the `MBInlineTabsContainer` page
 * @property icon *optional* Int which sets the resourceId of the icon of the tab (default is null)
 * @property iconDescription *optional* String which sets the content description of the tab (default is "")
 * @property badgeCount *optional* Int which sets the badge count (default is 0)
 * @property statusType *optional* [StatusType] which sets the type of the badge (default is [StatusType.ACCENT])
 */
data class InlineTab(
    val title: String,
    val content: Fragment,
    val icon: Int? = null,
    val iconDescription: String = "",
    val badgeCount: Int = 0,
    val statusType: StatusType = StatusType.ACCENT
)
