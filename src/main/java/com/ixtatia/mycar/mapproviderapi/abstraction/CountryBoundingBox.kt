/*
 * Holds a fixed, read-only table of country boxes keyed by three-letter code. One lookup returns
 * null for unknown codes, and one helper averages a box's corners to a single point. Nothing adds
 * boxes at run time, so a new country needs an entry in the table.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * The rough box around a country (its mainland where it has far-off islands), by the three-letter
 * ISO country code; the maps use it to show the user's country before a location is known.
 */
data class CountryBoundingBox(
    val southwestLatitude: Double,
    val southwestLongitude: Double,
    val northeastLatitude: Double,
    val northeastLongitude: Double
) {
    /**
     * getSimpleCenter averages each pair of corner values: for DEU, latitude (47.27 + 55.06) / 2 =
     * 51.165 and longitude (5.87 + 15.04) / 2 = 10.455.
     */
    companion object {
        /**
         * Each entry lists southwest latitude, southwest longitude, northeast latitude and
         * northeast longitude in constructor order, so AUS has both latitudes negative and BRA
         * goes from a negative to a positive one. The lookup is an exact key match, so a lowercase
         * "deu" or a two-letter "DE" gives null, as does any country not in this table.
         */
        private val boxes = mapOf(
            "DEU" to CountryBoundingBox(47.27, 5.87, 55.06, 15.04),
            "AUT" to CountryBoundingBox(46.37, 9.53, 49.02, 17.16),
            "CHE" to CountryBoundingBox(45.82, 5.96, 47.81, 10.49),
            "FRA" to CountryBoundingBox(41.33, -5.14, 51.12, 9.56),
            "ITA" to CountryBoundingBox(36.62, 6.63, 47.10, 18.52),
            "ESP" to CountryBoundingBox(35.95, -9.39, 43.79, 4.32),
            "PRT" to CountryBoundingBox(36.96, -9.50, 42.15, -6.19),
            "GBR" to CountryBoundingBox(49.96, -8.18, 60.85, 1.77),
            "IRL" to CountryBoundingBox(51.42, -10.48, 55.39, -5.99),
            "NLD" to CountryBoundingBox(50.75, 3.36, 53.55, 7.23),
            "BEL" to CountryBoundingBox(49.50, 2.54, 51.50, 6.41),
            "LUX" to CountryBoundingBox(49.45, 5.73, 50.18, 6.53),
            "DNK" to CountryBoundingBox(54.56, 8.08, 57.75, 12.69),
            "SWE" to CountryBoundingBox(55.34, 11.11, 69.06, 24.17),
            "NOR" to CountryBoundingBox(57.98, 4.99, 71.19, 31.08),
            "FIN" to CountryBoundingBox(59.81, 20.55, 70.09, 31.59),
            "POL" to CountryBoundingBox(49.00, 14.12, 54.84, 24.15),
            "CZE" to CountryBoundingBox(48.55, 12.09, 51.06, 18.86),
            "TUR" to CountryBoundingBox(35.82, 25.66, 42.11, 44.82),
            "USA" to CountryBoundingBox(24.52, -124.77, 49.38, -66.95),
            "CAN" to CountryBoundingBox(41.68, -141.0, 83.11, -52.62),
            "MEX" to CountryBoundingBox(14.53, -118.40, 32.72, -86.71),
            "BRA" to CountryBoundingBox(-33.75, -73.99, 5.27, -34.79),
            "CHN" to CountryBoundingBox(18.16, 73.50, 53.56, 134.77),
            "TWN" to CountryBoundingBox(21.90, 120.03, 25.30, 122.01),
            "JPN" to CountryBoundingBox(24.04, 122.93, 45.55, 145.82),
            "KOR" to CountryBoundingBox(33.11, 124.61, 38.61, 131.87),
            "IND" to CountryBoundingBox(6.75, 68.11, 35.67, 97.40),
            "AUS" to CountryBoundingBox(-43.64, 113.34, -10.67, 153.57),
            "ZAF" to CountryBoundingBox(-34.84, 16.45, -22.13, 32.89)
        )

        /**
         * Null for a country without a box.
         */
        fun getCountryBoundingBoxFrom(iso3CountryCode: String): CountryBoundingBox? = boxes[iso3CountryCode]

        /**
         * The middle of the box, averaging the corners.
         */
        fun getSimpleCenter(box: CountryBoundingBox): GeoCoordinate = GeoCoordinate(
            (box.southwestLatitude + box.northeastLatitude) / 2,
            (box.southwestLongitude + box.northeastLongitude) / 2
        )
    }
}
