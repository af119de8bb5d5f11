package com.ixtatia.mbmobilesdk.network.generated.bff.models

/**
 * One entry of ApiCustomerFenceViolations.violations. No caller reads a field of it, so it declares none.
 */
class ApiCustomerFenceViolationsViolationsInner
