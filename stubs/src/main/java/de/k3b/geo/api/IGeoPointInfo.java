/*
 * Small working replacement of k3b-geoHelper (not served; published on JitPack only): only the members the map
 * code calls. A point read from a geo: URI.
 */
package de.k3b.geo.api;

public interface IGeoPointInfo {
    double getLatitude();

    double getLongitude();
}
