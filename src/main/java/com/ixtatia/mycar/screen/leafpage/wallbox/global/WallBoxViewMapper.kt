package com.ixtatia.mycar.screen.leafpage.wallbox.global

import android.content.Context

/**
 * The texts of the wallbox home page.
 */
class WallBoxViewMapper(val context: Context)
