package com.ixtatia.mbreachmekit.domain.model

/**
 * The actions a message's web content can ask the backend to perform.
 */
enum class MessageAction {
    OTR_ACCEPT,
    OTR_CONTACT,
    VERIFY_FLEET_APPROVAL
}
