/*
 * Defines AmgShapes as a single shared instance of MBShape.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

/**
 * As a data object, its toString prints just "AmgShapes".
 */
data object AmgShapes : MBShape
