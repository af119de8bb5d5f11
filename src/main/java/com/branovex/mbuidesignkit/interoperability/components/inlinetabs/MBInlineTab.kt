/*
 * A ConstraintLayout that inflates a TabLayout above a ViewPager, builds one tab per entry of an
 * InlineTabLayoutModel and gives each tab a custom view with icons, a Compose title and a badge.
 * Listeners registered in init keep the pager and tab strip in step and redraw the title colour
 * and icon tint as tabs are selected or unselected. The last model passed to setupTabLayout is
 * kept so those listeners can look titles up by position. appendTab and deleteTab copy that
 * model's list, change it, clear the strip and run setupTabLayout again.
 */
package com.branovex.mbuidesignkit.interoperability.components.inlinetabs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.viewpager.widget.ViewPager

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.google.android.material.tabs.TabLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.InlineTabCustomTitleV2Binding
import com.branovex.mbuidesignkit.databinding.InlineTabsV2Binding
import com.branovex.mbuidesignkit.interoperability.utils.extensions.applyAlphaForState
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

class MBInlineTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
) {
    /**
     * Inflated with attachToParent true, so the tab layout, pager and divider become children of
     * this view.
     */
    private val binding: InlineTabsV2Binding = InlineTabsV2Binding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    private val tabLayout: TabLayout = binding.tabLayoutV2
    private val tabLayoutViewPager: ViewPager = binding.myViewPagerV2

    /**
     * Recomputed on every read, so titles follow the current theme: SUBTITLE2 for the default
     * theme, SUB_HEADLINE otherwise.
     */
    internal val titleFont: MBTextStyle
        get() {
            return if (MBUIDesignKit.isDefaultTheme()) {
                MBTextStyle.SUBTITLE2
            } else {
                MBTextStyle.SUB_HEADLINE
            }
        }

    /**
     * Tab positions in the strip index into this model's tabs list, so it must match the tabs
     * currently shown.
     */
    var inlineTabsModel: InlineTabLayoutModel? = null

    /**
     * Runs after the property initializers above, so tabLayout and the pager already exist when
     * the listeners are attached.
     */
    init {
        setUpListener()
    }

    /**
     * Adds tabs to whatever tabs the strip already holds, which is why appendTab and deleteTab
     * call removeAllTabs first. The context must be an AppCompatActivity, or the cast throws
     * ClassCastException.
     */
    fun setupTabLayout(item: InlineTabLayoutModel) {
        inlineTabsModel = item
        val fragmentTabContents = item.tabs.map {
            it.content
        }
        // Pages are built from the tabs in the same order as the tabs below, so tab position n
        // shows fragment n.
        tabLayoutViewPager.adapter =
            InlineTabPagerAdapter((context as AppCompatActivity).supportFragmentManager, fragmentTabContents)

        item.tabs.forEachIndexed { index, tabData ->
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    // The index lets the title of tab 0 start in the selected colour, matching the
                    // first tab the strip selects.
                    customView = getCustomTitleView(
                        tabData.title,
                        tabData.icon,
                        tabData.iconDescription,
                        index,
                        tabData.badgeCount,
                        tabData.statusType
                    )
                }
            )
        }

        // Outside the default theme the strip gets a transparent background tint and the top
        // divider is hidden. The converted colour integer is 0, which is fully transparent ARGB.
        if(!MBUIDesignKit.isDefaultTheme()){
            binding.tabLayoutV2.backgroundTintList = ColorStateList.valueOf(Color.Transparent.value.toInt())
            binding.viewDividerTopV2.visibility = GONE
        }
    }

    private fun getCustomTitleView(
        title: String,
        iconRes: Int?,
        accessibilityDescription: String?,
        index: Int,
        notify: Int,
        statusType: StatusType
    ): View {
        // Inflated without a parent because TabLayout hosts it as the tab's custom view.
        val customView = InlineTabCustomTitleV2Binding.inflate(LayoutInflater.from(context))
        // The leading icon is used only outside the default theme and the trailing icon only in
        // it, so at most one of the two is visible.
        if (!MBUIDesignKit.isDefaultTheme() && iconRes != null) {
            customView.apply {
                leadingIcon.setImageResource(iconRes)
                leadingIcon.contentDescription = accessibilityDescription
            }
        } else {
            customView.leadingIcon.visibility = GONE
        }
        customView.tabTitleV2.apply {
            setContent {
                MBUiDesignTheme {
                    MBText(
                        text = title,
                        style = titleFont,
                        color = if (index == 0)
                            MBThemeProvider.colorScheme.inlineTabContentSelected else
                            MBThemeProvider.colorScheme.inlineTabContent,
                    )
                }
            }
        }
        if (MBUIDesignKit.isDefaultTheme() && iconRes != null) {
            customView.apply {
                trailingIcon.setImageResource(iconRes)
                trailingIcon.contentDescription = accessibilityDescription
            }
        } else {
            customView.trailingIcon.visibility = GONE
        }
        // A badge is shown only outside the default theme and only for a positive count. With a
        // count of 0 it is hidden.
        if (!MBUIDesignKit.isDefaultTheme() && notify > 0) {
            customView.apply {
                badge.badgeCount = notify
                badge.statusType = statusType
            }
        } else {
            customView.badge.visibility = GONE
        }
        return customView.root
    }

    /**
     * Syncs in both directions: a pager swipe selects the matching tab, and a tab selection moves
     * the pager to that position.
     */
    private fun setUpListener() {
        tabLayoutViewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = tab.position
                    tabLayoutViewPager.currentItem = position
                    val customView = tab.customView
                    if (customView != null) {
                        // Tints the icon with the theme's selected inline tab icon color
                        fun setIconTint(view: View, inlineTab: MBInlineTab, iconId: Int) {
                            val icon = view.findViewById<ImageView>(iconId)
                            if (icon != null) {
                                val value = TypedValue()
                                inlineTab.context.theme.resolveAttribute(R.attr.mbInlineTabIconSelectedColor, value, true)
                                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(value.data))
                            }
                        }
                        // Title content is replaced with the selected colour. If no model is set,
                        // the text falls back to an empty string.
                        customView.findViewById<ComposeView>(R.id.tabTitle_v2)
                            .setContent {
                                MBUiDesignTheme {
                                    MBText(
                                        text = inlineTabsModel?.tabs?.get(position)?.title ?: "",
                                        style = titleFont,
                                        color = MBThemeProvider.colorScheme.inlineTabContentSelected,
                                    )
                                }
                            }
                        // Both icon ids are tinted, including the one hidden for the current
                        // theme.
                        setIconTint(customView, this@MBInlineTab, R.id.trailingIcon)
                        setIconTint(customView, this@MBInlineTab,R.id.leadingIcon)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    MBLoggerKit.d("onTabReselected: ${tab.position}")
                }
            }

            // Resolves mbIconTertiary for the icon tint and redraws the title in the unselected
            // colour, mirroring onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val unSelectedTabView = tab?.customView
                val colorIdInt =  TypedValue().apply {
                    context.theme.resolveAttribute(R.attr.mbIconTertiary,this,true)
                }.data
                // The tab!! inside setContent cannot fail here, because the view is non-null only
                // when tab is non-null.
                unSelectedTabView?.findViewById<ComposeView>(R.id.tabTitle_v2)
                    ?.setContent {
                        MBUiDesignTheme {
                            MBText(
                                text = inlineTabsModel?.tabs?.get(tab!!.position)?.title ?: "",
                                style = titleFont,
                                color = MBThemeProvider.colorScheme.inlineTabContent,
                            )
                        }
                    }
                unSelectedTabView?.findViewById<ImageView>(R.id.trailingIcon)?.imageTintList = ColorStateList.valueOf(colorIdInt)
                unSelectedTabView?.findViewById<ImageView>(R.id.leadingIcon)?.imageTintList = ColorStateList.valueOf(colorIdInt)
            }

        })
    }

    /**
     * Adds a listener alongside the internal one from setUpListener rather than replacing it.
     */
    fun addOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Reads the strip's selection directly, so it reports -1 when no tab is selected.
     */
    fun getCurrentTab(): Int {
        return tabLayout.selectedTabPosition
    }

    fun getTabsCount(): Int {
        return tabLayout.tabCount
    }

    /**
     * Without a position the tab goes at the end. With 3 tabs it lands at index 3. A position
     * outside 0..size makes the list insert throw.
     */
    fun appendTab(data: InlineTab, position: Int? = null) {
        val tabs = inlineTabsModel?.tabs?.toMutableList() ?: mutableListOf()
        position?.let {
            tabs.add(it, data)
        } ?: tabs.add(getTabsCount(), data)
        // Clearing first keeps setupTabLayout from adding the rebuilt tabs after the old ones. The
        // pager adapter is recreated too.
        tabLayout.removeAllTabs()
        setupTabLayout(InlineTabLayoutModel(tabs))
    }

    /**
     * Defaults to the last tab: with 3 tabs, index is 2. Does nothing when there is no model or
     * the index is out of range.
     */
    fun deleteTab(position: Int? = null) {
        val tabs = inlineTabsModel?.tabs?.toMutableList()
        val index = position ?: (getTabsCount() - 1)
        if (tabs != null && index in 0 until tabs.size) {
            tabLayout.removeAllTabs()
            tabs.removeAt(index)
            setupTabLayout(InlineTabLayoutModel(tabs))
        }
    }

    /**
     * Delegates to the setEnabled override so the state change and the applyAlphaForState call
     * both happen.
     */
    fun setEnableTab(enabled: Boolean) {
        this@MBInlineTab.isEnabled = enabled
    }

    /**
     * The View's enabled state is updated first, then the same value is passed to
     * applyAlphaForState.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this@MBInlineTab.applyAlphaForState(enabled, true)
    }
}
