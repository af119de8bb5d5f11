package com.ixtatia.mbappfamily.devicelogin

import androidx.lifecycle.ViewModel

/**
 * The model of the device login screen's frame (activity_device_login): the frame only holds the
 * authorization and success fragments, whose own models do the work.
 */
class DeviceLoginViewModel : ViewModel()
