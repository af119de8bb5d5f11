package com.ixtatia.mbappfamily.menu

/**
 * Marks the fragment that is the home content of an [MBAppFamilyActivity] (the app's tabs); deep
 * links open their pages only once it is shown.
 */
interface MBAppFamilyHomeFragment
