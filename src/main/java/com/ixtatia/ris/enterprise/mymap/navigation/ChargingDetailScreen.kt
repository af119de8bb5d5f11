/*
 * A BottomSheetScreen identified by its tag, which also carries a willGoToRoute flag that defaults
 * to false.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

class ChargingDetailScreen(
    tag: String,
    val willGoToRoute: Boolean = false,
) : BottomSheetScreen(tag)
