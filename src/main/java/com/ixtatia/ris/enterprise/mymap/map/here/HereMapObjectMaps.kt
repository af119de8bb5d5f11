package com.ixtatia.ris.enterprise.mymap.map.here

import com.here.android.mpa.mapping.MapObject as HMapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleMapObjectMap

/** The map's objects and the HERE objects drawn for them, looked up both ways. */
typealias HeremapObjectHashmap = GoogleMapObjectMap<MapObject, HMapObject>

/** The map's poly objects and the HERE objects drawn for them, looked up both ways. */
typealias HereMapPolyObjectMap = GoogleMapObjectMap<MapPolyObject, HMapObject>
