/*
 * Holds the kit's shared size constants: a dp spacing scale, float and integer literals,
 * frequently used one-off dp and sp values, and component defaults that alias the scale. Each
 * MBUnit name encodes a multiple of a 4 dp base, and every spacing entry here follows that rule;
 * for example, MBUnit_x2_5 is 2.5 × 4 = 10 dp. Component defaults reference scale entries, so
 * editing a scale value also resizes each default built on it.
 */
package com.branovex.mbuidesignkit.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

// GENERAL SPACING
val MBUnit_x0 = 0.dp
val MBUnit_x0_5 = 2.dp
val MBUnit_x1 = 4.dp
val MBUnit_x1_5 = 6.dp
val MBUnit_x2 = 8.dp
val MBUnit_x2_5 = 10.dp
val MBUnit_x3 = 12.dp
val MBUnit_x3_5 = 14.dp
val MBUnit_x4 = 16.dp
val MBUnit_x4_5 = 18.dp
val MBUnit_x5 = 20.dp
val MBUnit_x5_5 = 22.dp
val MBUnit_x6 = 24.dp
val MBUnit_x6_5 = 26.dp
val MBUnit_x7 = 28.dp
val MBUnit_x7_5 = 30.dp
val MBUnit_x8 = 32.dp
val MBUnit_x8_5 = 34.dp
val MBUnit_x9 = 36.dp
val MBUnit_x9_5 = 38.dp
val MBUnit_x10 = 40.dp
val MBUnit_x10_5 = 42.dp
val MBUnit_x11 = 44.dp
val MBUnit_x11_5 = 46.dp
val MBUnit_x12 = 48.dp
val MBUnit_x12_5 = 50.dp
val MBUnit_x13 = 52.dp
val MBUnit_x14 = 56.dp
val MBUnit_x15 = 60.dp
val MBUnit_x16 = 64.dp
val MBUnit_x16_5 = 66.dp
val MBUnit_x17 = 68.dp
val MBUnit_x17_5 = 70.dp
val MBUnit_x18 = 72.dp
val MBUnit_x18_5 = 74.dp
val MBUnit_x19 = 76.dp
val MBUnit_x20 = 80.dp
val MBUnit_x20_5 = 82.dp
val MBUnit_x21 = 84.dp
val MBUnit_x21_5 = 86.dp
val MBUnit_x22 = 88.dp
val MBUnit_x23 = 92.dp
val MBUnit_x24 = 96.dp
val MBUnit_x25 = 100.dp
val MBUnit_x27 = 108.dp
val MBUnit_x30 = 120.dp
// ADDITIONAL
val MBUnit_x32 = 32 * 4.dp
val MBUnit_x33 = 132.dp
val MBUnit_x41 = 164.dp
val MBUnit_x42 = 168.dp
val MBUnit_x43_5 = 174.dp
val MBUnit_x45 = 180.dp
val MBUnit_x48 = 192.dp
val MBUnit_x50 = 200.dp
val MBUnit_x52_5 = 210.dp
val MBUnit_x54 = 216.dp
val MBUnit_x60 = 240.dp
val MBUnit_x72 = 288.dp
val MBUnit_x80 = 320.dp
//FLOAT
const val FLOAT_x0 = 0f
const val FLOAT_x0_05 = 0.05f
const val FLOAT_x0_076 = 0.076f
const val FLOAT_x0_08 = 0.08f
const val FLOAT_x0_1 = 0.1f
const val FLOAT_x0_2 = 0.2f
const val FLOAT_x0_25 = 0.25f
const val FLOAT_x0_3 = 0.3f
const val FLOAT_x0_35 = 0.35f
const val FLOAT_x0_4 = 0.4f
const val FLOAT_x0_45 = 0.45f
const val FLOAT_x0_5 = 0.5f
const val FLOAT_x0_55 = 0.55f
const val FLOAT_x0_6 = 0.6f
const val FLOAT_x0_7 = 0.7f
const val FLOAT_x0_75 = 0.75f
const val FLOAT_x0_8 = 0.8f
const val FLOAT_x0_9 = 0.9f
const val FLOAT_x1 = 1f
const val FLOAT_x1_25 = 1.25f
const val FLOAT_x2_5 = 2.5f
const val FLOAT_x2 = 2f
const val FLOAT_x3 = 3f
const val FLOAT_x10 = 10f
const val FLOAT_x20 = 20f
const val FLOAT_x100 = 100f
const val FLOAT_x180 = 180f
const val FLOAT_x360 = 360f
//INTEGER
const val ZERO = 0
const val ONE = 1
const val TWO = 2
const val THREE = 3
const val FOUR = 4
const val FIVE = 5
const val NINE = 9
const val TEN = 10
const val MINUS_ONE = -1

//FREQUENTLY USED
internal val CommonDp_1 = 1.dp
internal val CommonDp_3 = 3.dp
internal val CommonDp_5 = 5.dp
internal val CommonDp_7 = 7.dp
internal val CommonDp_15 = 15.dp
internal val CommonDp_17 = 17.dp
internal val CommonDp_27 = 27.dp
internal val CommonDp_31 = 31.dp
internal val CommonDp_41 = 41.dp
internal val CommonDp_43 = 43.dp
internal val CommonDp_53 = 53.dp
internal val CommonDp_73 = 73.dp
internal val CommonDp_81 = 81.dp
internal val CommonDp_127 = 127.dp
internal val CommonDp_175 = 175.dp
internal val CommonDp_9999 = 9999.dp

internal val CommonSp_13 = 13.sp
internal val CommonSp_15 = 15.sp
/**
 * Component defaults alias the scale: the button corner radius is MBUnit_x2_5 (10 dp) and the
 * minimum button height is MBUnit_x13 (52 dp).
 */
val DefaultButtonCornerRadius = MBUnit_x2_5
val DefaultButtonMinHeight = MBUnit_x13
val TextButtonMinHeight = MBUnit_x11
val DefaultButtonIconSize = MBUnit_x7
/**
 * FABSize is 56 dp. ImageCardBottomSectionHeight reuses it, so resizing the FAB also resizes that
 * section.
 */
val FABSize = MBUnit_x14
val FABMinSize = MBUnit_x10
val FABIconSize = MBUnit_x6
/**
 * DefaultIconSize equals FABIconSize, 24 dp.
 */
val DefaultIconSize = FABIconSize
val GarageCardElevation = MBUnit_x1_5
/**
 * Image card defaults: 132 dp for the default size, 240 dp wide and 174 dp high.
 */
val ImageCardDefaultSize = MBUnit_x33
val ImageCardDefaultWidth = MBUnit_x60
val ImageCardDefaultHeight = MBUnit_x43_5
val ImageCardBottomSectionHeight = FABSize
val SliderTrackHeight = MBUnit_x2
/**
 * Offset of a badge from the corner of a card.
 */
internal val commonDp = MBUnit_x1
