package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

/**
 * The body of MfaApi.updateMfaAuthorizationState. No caller builds it with a field, so it declares
 * none.
 */
class ApiUpdateMfaAuthorizationStateBody
