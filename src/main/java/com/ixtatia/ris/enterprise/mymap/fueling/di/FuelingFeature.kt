package com.ixtatia.ris.enterprise.mymap.fueling.di

/**
 * Marker type with no members.
 */
interface FuelingFeature
