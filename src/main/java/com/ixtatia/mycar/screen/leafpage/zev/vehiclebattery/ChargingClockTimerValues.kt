package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

/** Start of a charging clock timer, in minutes from midnight. */
typealias StartTimerValue = Int

/** End of a charging clock timer, in minutes from midnight. */
typealias StopTimerValue = Int
