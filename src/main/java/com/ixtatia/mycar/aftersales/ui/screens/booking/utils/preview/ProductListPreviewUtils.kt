/*
 * Supplies a fixed sequence of five product-list screen states: two Content states, followed by
 * the Loading, Error and Empty objects. The first Content state has two header-and-service pairs.
 * One is a maintenance service with both included and optional actions. The other is a repair
 * service with a long description and no actions. The second Content state holds a single
 * maintenance service, with an empty footer and the continue button disabled. Every value is a
 * literal, so the selection count, the total price and the button state are not derived from the
 * listed services. The sequence is built once in the companion and shared by every reader.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActionDuration
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActionDurationUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceActions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceIncludedAction
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceOptionalAction
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceRemark
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products.ProductListState
import com.ixtatia.ris.enterprise.shared.utils.Currency

/**
 * The class has no state or members of its own. Callers reach the sample states through the
 * companion as ProductListPreviewUtils.productListPreview, without creating an instance.
 */
class ProductListPreviewUtils {
    /**
     * The companion's property is initialised once, when the companion is first used. With
     * JvmStatic on the property, Java callers also get a static getter on this class and can skip
     * the Companion qualifier.
     */
    companion object {
        @JvmStatic
        val productListPreview = sequenceOf(
            ProductListState.Content(
                items = listOf(
                    Product.HeaderItem(
                        category = ServiceCategory.MAINTENANCE,
                        title = "Maintenance",
                    ),
                    Product.ProductItem(
                        service = Service(
                            id = "1",
                            title = "Service 1",
                            description = "Description 1",
                            actions = ServiceActions(
                                includedActions = listOf(
                                    ServiceIncludedAction(
                                        id = "10011",
                                        title = "Change oil and oil filter",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 175.55
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 1.0
                                        )
                                    ),
                                    ServiceIncludedAction(
                                        id = "10012",
                                        title = "Change engine air filter",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 97.29
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 0.5
                                        )
                                    ),
                                    ServiceIncludedAction(
                                        id = "10013",
                                        title = "Change cabin air filter",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 79.99
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 0.75
                                        )
                                    ),
                                ),
                                optionalActions = listOf(
                                    ServiceOptionalAction(
                                        id = "10021",
                                        title = "Change brake fluid",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 129.99
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 1.5
                                        ),
                                        selected = true
                                    ),
                                    ServiceOptionalAction(
                                        id = "10022",
                                        title = "Air conditioning service",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 49.99
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 0.25
                                        ),
                                        selected = true
                                    ),
                                )
                            ),
                            category = ServiceCategory.MAINTENANCE,
                            basePrice = ServicePrice(
                                currency = Currency.EUR,
                                model = ServicePriceModel.FIXED,
                                gross = 100.0
                            ),
                            order = 1,
                            incompatibleServices = null,
                            remarks = ServiceRemark.MANDATORY,
                            remarkMaximumChar = 300
                        )
                    ),
                    Product.HeaderItem(
                        category = ServiceCategory.REPAIR,
                        title = "Repair",
                    ),
                    Product.ProductItem(
                        service = Service(
                            id = "2",
                            title = "Service 2",
                            description = "Contoso Motors motor oil & filter change; Fluid levels check and correction; " +
                                    "Check wipers/washer system and more. A **Contoso Motors oil and filter change " +
                                    "service** is an essential part of maintaining the vehicle\u2019s performance, " +
                                    "efficiency, and longevity. This service involves draining the old oil, replacing " +
                                    "the oil filter, and adding fresh oil specifically suited for the Contoso Motors engine.",
                            actions = ServiceActions(
                                includedActions = emptyList(),
                                optionalActions = emptyList()
                            ),
                            category = ServiceCategory.REPAIR,
                            basePrice = ServicePrice(
                                currency = Currency.EUR,
                                model = ServicePriceModel.FIXED,
                                gross = 100.0
                            ),
                            order = 2,
                            incompatibleServices = null,
                            remarks = ServiceRemark.OPTIONAL,
                            remarkMaximumChar = 300
                        ),
                    )
                ),
                countSelectionText = "1 selected",
                totalPriceWithUnit = "100.00 EUR",
                isContinueButtonEnabled = true,
                continueButtonText = "Continue",
            ),
            ProductListState.Content(
                items = listOf(
                    Product.HeaderItem(
                        category = ServiceCategory.MAINTENANCE,
                        title = "Maintenance",
                    ),
                    Product.ProductItem(
                        service = Service(
                            id = "1",
                            title = "Service 4",
                            description = "Description 4",
                            actions = ServiceActions(
                                includedActions = listOf(
                                    ServiceIncludedAction(
                                        id = "10011",
                                        title = "Change oil and oil filter",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 175.55
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 1.0
                                        )
                                    ),
                                    ServiceIncludedAction(
                                        id = "10012",
                                        title = "Change engine air filter",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 97.29
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 0.5
                                        )
                                    ),
                                    ServiceIncludedAction(
                                        id = "10013",
                                        title = "Change cabin air filter",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 79.99
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 0.75
                                        )
                                    )
                                ),
                                optionalActions = listOf(
                                    ServiceOptionalAction(
                                        id = "10021",
                                        title = "Change brake fluid",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 129.99
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 1.5
                                        ),
                                        selected = true
                                    ),
                                    ServiceOptionalAction(
                                        id = "10022",
                                        title = "Air conditioning service",
                                        price = ServicePrice(
                                            currency = Currency.EUR,
                                            model = ServicePriceModel.FIXED,
                                            gross = 49.99
                                        ),
                                        duration = ServiceActionDuration(
                                            unit = ServiceActionDurationUnit.HOURS,
                                            value = 0.25
                                        ),
                                        selected = true
                                    )
                                )
                            ),
                            category = ServiceCategory.MAINTENANCE,
                            basePrice = ServicePrice(
                                currency = Currency.EUR,
                                model = ServicePriceModel.FIXED,
                                gross = 100.0
                            ),
                            order = 3,
                            incompatibleServices = null,
                            remarks = ServiceRemark.NOT_SUPPORTED,
                            remarkMaximumChar = 300
                        )
                    )
                ),
                countSelectionText = "",
                totalPriceWithUnit = "",
                isContinueButtonEnabled = false,
                continueButtonText = "Select service",
            ),
            ProductListState.Loading,
            ProductListState.Error,
            ProductListState.Empty,
        )
    }
}
