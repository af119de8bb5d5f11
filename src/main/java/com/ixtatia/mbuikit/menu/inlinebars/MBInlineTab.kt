package com.ixtatia.mbuikit.menu.inlinebars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager.widget.ViewPager
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.databinding.InlineTabCustomTitleBinding
import com.ixtatia.mbuikit.databinding.InlineTabsBinding
import com.ixtatia.mbuikit.utils.extensions.applyAlphaForState
import com.google.android.material.tabs.TabLayout

/**
 * This class provides inline tabs backed by a ViewPager
 * @constructor Create the InlineTab
 * @param attrs The attributes of the XML tag that is inflating the view
 * @param defStyleAttr An attribute in the current theme that contains a reference to style resource,
 * that supplies default values for the view. Can be 0 to not look for defaults.
 */
class MBInlineTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the tab bar and pager become children of this layout.
     */
    private val binding = InlineTabsBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabLayout: TabLayout = binding.tabLayout
    private val tabLayoutViewPager: ViewPager = binding.myViewPager
    private var inlineTabsModel: InlineTabLayoutModel? = null
    private var tabIcon: Int? = null

    /**
     * Registered once here, before any tabs exist, so later setupTabLayout calls don't add the
     * sync listeners again.
     */
    init {
        setUpListener()
    }

    /**
     * setupTabLayout will setup tab together with viewPager, put custom tab view in tab bar
     * The custom tab view could be found in InlineTabCustomTitleBinding
     * @param item Contains the list of tabs which is used to setup tabs
     */
    fun setupTabLayout(item: InlineTabLayoutModel) {
        this.inlineTabsModel = item
        // The context must be an AppCompatActivity, or this cast throws ClassCastException. Each
        // tab's content is passed in tab order.
        val adapter = InlineTabAdapter(context, (context as AppCompatActivity).supportFragmentManager,
                item.tabs.map { it.content }, item.tabs.size)
        tabLayoutViewPager.adapter = adapter
        // Tabs are added to whatever the bar already holds. Rebuilding callers such as appendTab
        // and deleteTab clear it first, or tabs would appear twice.
        for ((index, tab) in item.tabs.withIndex()) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(getCustomTitleView(tab.title, tab.icon, index)))
        }
    }

    /**
     * Custom Tab Title View
     * @param title Text of the Tab
     * @param icon Icon of the Tab
     * @param index Position of the Tab
     * @return Returns a View that customizes the tab
     */
    private fun getCustomTitleView(title: String?, @DrawableRes icon: Int?, index: Int): View {
        val binding = InlineTabCustomTitleBinding.inflate(LayoutInflater.from(context))
        if (icon != null) {
            tabIcon = icon
            binding.tabIcon.setImageResource(icon)
        } else {
            binding.tabIcon.visibility = GONE
        }
        binding.tabTitle.text = title
        // The first tab gets the accent color because it starts selected. The other tabs keep the
        // layout default color until onTabUnselected sets the secondary color.
        if (index == 0) {
            binding.tabTitle.setTextColor(resources.getColor(R.color.ris_text_accent_primary, context.theme))
        }
        return binding.root
    }

    private fun setUpListener() {
        // Page swipes select the matching tab, and onTabSelected moves the pager, keeping the two
        // in sync both ways.
        tabLayoutViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab?.customView
                tabView?.findViewById<TextView>(R.id.tabTitle)?.let { t ->
                    t.setTextColor(t.resources.getColor(R.color.ris_text_secondary, t.context.theme))
                }
                tabView?.findViewById<ImageView>(R.id.tabIcon)?.let { icon ->
                    icon.imageTintList = ContextCompat.getColorStateList(icon.context, R.color.ris_grey2_alpha)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabIndex = tab?.position
                if (tabIndex != null) {
                    tabLayoutViewPager.currentItem = tabIndex
                }
                val tabView = tab?.customView

                if (tabView != null) {
                    tabView.findViewById<TextView>(R.id.tabTitle).let { t ->
                        t.setTextColor(t.resources.getColor(R.color.ris_text_accent_primary, t.context.theme))
                    }
                    tabView.findViewById<ImageView>(R.id.tabIcon)?.let { icon ->
                        ImageViewCompat.setImageTintList(icon, null)
                    }
                }
            }

        })
    }

    /**
     * Register a callback to be invoked when a tab is NOT selected,RE-SELECTED or selected.
     * @param listener An Object that is user implemented on onTabSelectedListener method
     */
    fun addOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Get the current position selected tab
     * @return An integer, position of the selected Tab
     */
    fun getCurrentTab(): Int = tabLayout.selectedTabPosition

    /**
     * Get the tab count
     * @return Tab amounts
     */
    fun getTabsCount() = tabLayout.tabCount

    /**
     * Insert the Tab
     * @param data InlineTabModel Insert a new tab to tab bar
     * @param position Optional - New tab original position
     */
    fun appendTab(data: InlineTab, position: Int? = null) {
        // With no model yet, the new tab becomes the only one.
        val newTabsList = inlineTabsModel?.tabs?.toMutableList() ?: mutableListOf()

        if (position != null) {
            // The position must be in 0..size. For example, with 3 tabs, position 3 appends and
            // position 4 throws IndexOutOfBoundsException.
            newTabsList.add(position, data)
        } else {
            newTabsList.add(getTabsCount(), data)
        }

        // Cleared because setupTabLayout only adds tabs.
        tabLayout.removeAllTabs()

        setupTabLayout(InlineTabLayoutModel(newTabsList))
    }

    /**
     * Delete the Tab
     * @param position Optional - Delete one tab by original tab position
     */
    fun deleteTab(position: Int? = null) {
        val newTabsList = inlineTabsModel?.tabs?.toMutableList()
        val deletePosition = position ?: (getTabsCount() - 1)

        newTabsList?.let {
            // If the position is out of range or there is no model, the tabs are left as they are.
            if (deletePosition in 0 until newTabsList.size) {
                tabLayout.removeAllTabs()
                newTabsList.removeAt(deletePosition)
                setupTabLayout(InlineTabLayoutModel(newTabsList))
            }
        }
    }

    /**
     * Enable/Disable Tab action
     * @param enabled An extra flag for control processing - extra for enable set to true / disabled false
     */
    fun setEnableTab(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Overridden so every enable change, including direct isEnabled assignments, also updates the
     * alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        applyAlphaForState(enabled, true)
    }
}
