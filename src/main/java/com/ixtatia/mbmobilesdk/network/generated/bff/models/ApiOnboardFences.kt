package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * The onboard fences of a vehicle (OnboardGeofencingApi). No caller reads a field of it, so it declares none.
 */
class ApiOnboardFences
