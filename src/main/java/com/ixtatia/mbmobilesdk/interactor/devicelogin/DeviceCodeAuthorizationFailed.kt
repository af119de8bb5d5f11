package com.ixtatia.mbmobilesdk.interactor.devicelogin

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/** The device code of a wearable login could not be confirmed. */
class DeviceCodeAuthorizationFailed : RequestError
