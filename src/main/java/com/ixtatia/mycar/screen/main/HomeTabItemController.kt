package com.ixtatia.mycar.screen.main

/**
 * The home screen's tabs: the pages of its pager and the bottom navigation that switches them.
 */
interface HomeTabItemController {
    val tabItemList: List<TabItem>
    val homeViewPagerOffScreenPageLimit: Int

    fun getTabItem(tabName: String): TabItem
    fun defaultTab(): TabItem
    fun createPageAdapter(): HomeNavigationPageFragment.PageAdapter
    fun setMenuLayout()
    fun setupBottomNavigation()
    fun loadTabContent(tabItem: TabItem?)
    fun changeCurrentItem(tabItem: TabItem)
    fun toggleMapTabVisibility()
    fun prepareContainerWithoutFullScreen()
}
