package com.ixtatia.mbappfamily.pin

/** The user PIN screen under the name the app's callers use (`MBUserPinActivity.getStartIntent`). */
typealias MBUserPinActivity = UserPinActivity
