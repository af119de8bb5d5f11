/*
 * Takes a MyMapFeatureManager at construction; the class declares no members.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager

class PoiNavigator(private val myMapFeatureManager: MyMapFeatureManager) {
}
