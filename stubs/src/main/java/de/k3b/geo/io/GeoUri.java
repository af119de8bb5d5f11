/*
 * Small working replacement of k3b-geoHelper (not served; published on JitPack only): only the members the map
 * code calls. Reads the point of a geo: URI (RFC 5870, and the "geo:0,0?q=lat,lon(label)" form of Android's map
 * intents).
 */
package de.k3b.geo.io;

import de.k3b.geo.api.IGeoPointInfo;

public class GeoUri {
    private final int options;

    public GeoUri(int options) {
        this.options = options;
    }

    /**
     * The point of the URI; a URI without a readable point, or one that is no geo: URI, gives a point with both
     * coordinates NaN.
     */
    public IGeoPointInfo fromUri(String uri) {
        double[] point = null;
        if (uri != null && uri.regionMatches(true, 0, "geo:", 0, 4)) {
            String rest = uri.substring(4);
            int query = rest.indexOf('?');
            String path = query < 0 ? rest : rest.substring(0, query);
            if (query >= 0) {
                for (String parameter : rest.substring(query + 1).split("&")) {
                    if (parameter.startsWith("q=")) {
                        point = parse(java.net.URLDecoder.decode(parameter.substring(2), java.nio.charset.StandardCharsets.UTF_8));
                    }
                }
            }
            double[] pathPoint = parse(path);
            if (point == null || (pathPoint != null && (pathPoint[0] != 0.0 || pathPoint[1] != 0.0))) {
                point = pathPoint;
            }
        }
        final double latitude = point == null ? Double.NaN : point[0];
        final double longitude = point == null ? Double.NaN : point[1];
        return new IGeoPointInfo() {
            @Override
            public double getLatitude() {
                return latitude;
            }

            @Override
            public double getLongitude() {
                return longitude;
            }
        };
    }

    private static double[] parse(String text) {
        String[] parts = text.split("[;(]", 2)[0].split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
