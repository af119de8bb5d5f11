package com.ixtatia.mycar.mapproviderapi.abstraction

/** Told of the result of the route search that a light map's car route display runs (no map provider reports one). */
interface MapRouteSearchResultCallback
