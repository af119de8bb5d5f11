/*
 * Wrapper-side account type whose mapAccountType converts each constant to the SDK's AccountType
 * constant of the same name, one branch per constant, UNKNOWN included.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.service.accountlinkage

enum class AccountType {
    MUSIC,
    IN_CAR_OFFICE,
    SMART_HOME,
    IN_CAR_CALENDAR,
    UNKNOWN;

    /*
     * Map account type to SDK stuff
     */

    internal fun mapAccountType(): com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType {
        // The when has no else, so it must stay exhaustive: adding a constant to this enum will
        // not compile until it is given an SDK counterpart here.
        return when (this) {
            MUSIC -> com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType.MUSIC
            IN_CAR_OFFICE -> com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType.IN_CAR_OFFICE
            SMART_HOME -> com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType.SMART_HOME
            IN_CAR_CALENDAR -> com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType.IN_CAR_CALENDAR
            UNKNOWN -> com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType.UNKNOWN
        }
    }
}
