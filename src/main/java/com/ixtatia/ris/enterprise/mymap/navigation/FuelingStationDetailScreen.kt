/*
 * A BottomSheetScreen identified only by its tag, with no further state.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

class FuelingStationDetailScreen(tag: String) : BottomSheetScreen(tag)
