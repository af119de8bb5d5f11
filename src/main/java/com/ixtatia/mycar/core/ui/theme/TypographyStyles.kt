package com.ixtatia.mycar.core.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles, in the order MyStarTypography gives them: the headlines in pairs of
 * grotesque (Cs) and serif (Cac) faces, largest first, then the smaller styles.
 */
@Immutable
class Typography(
    val headline1Grotesque: TextStyle,
    val headline1Serif: TextStyle,
    val headline2Grotesque: TextStyle,
    val headline2Serif: TextStyle,
    val headline3Grotesque: TextStyle,
    val headline3Serif: TextStyle,
    val headline4Grotesque: TextStyle,
    val headline4Serif: TextStyle,
    val headline5Grotesque: TextStyle,
    val headline5Serif: TextStyle,
    val headline6Grotesque: TextStyle,
    val headline6Serif: TextStyle,
    val headline6: TextStyle,
    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
    val button1: TextStyle,
    val button2: TextStyle,
)
