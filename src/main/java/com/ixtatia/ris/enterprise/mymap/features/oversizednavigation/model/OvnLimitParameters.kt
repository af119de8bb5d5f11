/*
 * Builds two fixed sets of size, weight and speed limits for a vehicle and its trailer, one from
 * ovnMinMaxAMAP and one from ovnMinMaxDefault. Each set has one MinMaxRange for the vehicle and
 * one for the trailer, and each range holds a lower and an upper OvnParameters. Every call
 * constructs new objects, so calls share no state.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

/**
 * Wider set: the vehicle's upper length, width and height reach 5000, 30000 and 5000, and both
 * weight entries are Int.MAX_VALUE, so no Int weight exceeds the top bound.
 */
fun ovnMinMaxAMAP(): OvnParameterLimits {
    // In each MinMaxRange the first OvnParameters holds the lower values and the second the upper,
    // and each Speed gives km/h first and mph second.
    return OvnParameterLimits(
        vehicle = MinMaxRange(
            OvnParameters(
                length = Dimension(524, 206),
                width = Dimension(200, 79),
                height = Dimension(233, 91),
                weight = Weight(2000, 4409),
                speed = Speed(70, 45)
            ),
            OvnParameters(
                length = Dimension(5000, 1968),
                width = Dimension(30000, 11811),
                height = Dimension(5000, 1968),
                weight = Weight(Int.MAX_VALUE, Int.MAX_VALUE),
                speed = Speed(160, 100)
            )
        ),
        trailer = MinMaxRange(
            OvnParameters(
                length = Dimension(50, 20),
                width = Dimension(50, 20),
                height = Dimension(50, 20),
                weight = Weight(750, 1653),
                speed = Speed(70, 45)
            ),
            OvnParameters(
                length = Dimension(5000, 1968),
                width = Dimension(30000, 11811),
                height = Dimension(5000, 1968),
                weight = Weight(Int.MAX_VALUE, Int.MAX_VALUE),
                speed = Speed(100, 65)
            )
        )
    )
}

/**
 * Narrower set: for example, vehicle length spans 450 to 950 here but 524 to 5000 in
 * ovnMinMaxAMAP, and the trailer's upper weight is 3500, paired with 7716.
 */
fun ovnMinMaxDefault(): OvnParameterLimits {
    return OvnParameterLimits(
        vehicle = MinMaxRange(
            OvnParameters(
                length = Dimension(450, 177),
                width = Dimension(186, 73),
                height = Dimension(181, 71),
                weight = Weight(1381, 3044),
                speed = Speed(70, 43)
            ),
            OvnParameters(
                length = Dimension(950, 374),
                width = Dimension(260, 102),
                height = Dimension(400, 157),
                weight = Weight(7000, 15432),
                speed = Speed(160, 99)
            )
        ),
        trailer = MinMaxRange(
            OvnParameters(
                length = Dimension(50, 20),
                width = Dimension(50, 20),
                height = Dimension(50, 20),
                weight = Weight(750, 1653),
                speed = Speed(70, 45)
            ),
            OvnParameters(
                length = Dimension(925, 364),
                width = Dimension(260, 102),
                height = Dimension(400, 157),
                weight = Weight(3500, 7716),
                speed = Speed(100, 62)
            )
        )
    )
}
