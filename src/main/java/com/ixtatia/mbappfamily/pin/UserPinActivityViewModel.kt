package com.ixtatia.mbappfamily.pin

import androidx.lifecycle.ViewModel

/**
 * The model of the user PIN screen's frame (activity_user_pin): the frame only holds the PIN
 * fragment, whose own model does the work.
 */
class UserPinActivityViewModel : ViewModel()
