/*
 * Registers with Koin the view models for the store, product detail, checkout, processing and
 * subscription screens. Each is a viewModel definition whose constructor arguments are filled by
 * get(), which looks up every dependency by its declared type among the loaded definitions. A
 * screen that asks Koin for one of these classes gets an instance tied to its view model owner, so
 * it survives configuration changes. One ExoPlayer is also declared in the StorePageViewModel
 * scope and is configured once, when it is created.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.EditBillingAddressViewModel
import com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage.CheckoutOverviewViewModel
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiInfoPageViewModel
import com.ixtatia.sdk.ecommerce.ui.checkout.legal.LegalPageViewModel
import com.ixtatia.sdk.ecommerce.ui.checkout.price.CheckoutNoticeViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.detailpage.DetailPageViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.faq.FaqViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.installationGuides.InstallationGuidesViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.licenseRemoval.LicenseRemovalViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.productinformation.ProductInformationViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.services.ServiceDescriptionViewModel
import com.ixtatia.sdk.ecommerce.ui.pdp.upselling.UpsellingViewModel
import com.ixtatia.sdk.ecommerce.ui.processing.ProcessingViewModel
import com.ixtatia.sdk.ecommerce.ui.store.StorePageViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancelSubscriptionViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation.CancellationConfirmationViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.detail.SubscriptionsDetailViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.SubscriptionsOverviewViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.SubscriptionsOverviewPaymentViewModel
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.confirmation.ChangePaymentConfirmationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Module for viewmodels
 *
 */
val viewModelModule = module {
    // Named arguments make each get() independent of constructor parameter order, so reordering
    // parameters in a view model needs no change here.
    viewModel {
        SubscriptionsOverviewViewModel(
            subscriptionProvider = get(),
            userDataProvider = get(),
            vehicleInfoProvider = get(),
            localizedTextStorage = get(),
            subscriptionsTrackingProvider = get()
        )
    }
    viewModel {
        SubscriptionsOverviewPaymentViewModel(
            paymentProvider = get(),
            localizedTextStorage = get(),
            subscriptionsTrackingProvider = get(),
            featureProvider = get()
        )
    }
    // savedStateHandle is resolved for the owner that requests the view model, so values passed
    // when the screen opens reach it; the two overview view models above take no saved state and
    // get all their input from providers.
    viewModel {
        ChangePaymentConfirmationViewModel(
            savedStateHandle = get(),
            subscriptionProvider = get()
        )
    }
    viewModel {
        SubscriptionsDetailViewModel(
            savedStateHandle = get(),
            subscriptionProvider = get(),
            productsContainerProvider = get(),
            vehicleInfoProvider = get(),
            paymentProvider = get(),
            subscriptionsTrackingProvider = get()
        )
    }
    viewModel {
        CancelSubscriptionViewModel(
            savedStateHandle = get(),
            subscriptionProvider = get(),
            subscriptionsTrackingProvider = get()
        )
    }

    viewModel {
        CancellationConfirmationViewModel(
            savedStateHandle = get(),
            userDataProvider = get(),
            subscriptionProvider = get()
        )
    }
    viewModel {
        // StorePageViewModel is also the key of the scope declared below, which holds the store
        // page's video player.
        StorePageViewModel(
            productsContainerProvider = get(),
            userDataProvider = get(),
            vehicleInfoProvider = get(),
            teaserProvider = get(),
            storeTrackingProvider = get(),
            storePageTabManager = get()
        )

    }

    // Looping video player shared within the store page scope
    scope<StorePageViewModel> {
        // scoped builds the player on the first request within a scope and returns that same
        // instance for every later request in it; a new scope gets a new player.
        scoped {
            // androidContext() only works when the Koin application was started with an Android
            // context; otherwise resolving the player fails.
            ExoPlayer.Builder(androidContext()).build().apply {
                // REPEAT_MODE_ALL jumps back to the first item after the last, so even a single
                // clip loops without end.
                repeatMode = Player.REPEAT_MODE_ALL
                // prepare() and playWhenReady are set at creation, so consumers receive a player
                // that is already prepared and set to start once it has media.
                prepare()
                playWhenReady = true
                // Frames are scaled to the output surface rather than cropped to fit it.
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            }
        }
    }
    viewModel {
        DetailPageViewModel(
            savedStateHandle = get(),
            productsContainerProvider = get(),
            pdpTrackingProvider = get(),
            cartInstanceManager = get(),
            localizedTextStorage = get(),
            featureProvider = get()
        )

    }
    viewModel {
        LegalPageViewModel(
            savedStateHandle = get(),
            legalContentProvider = get()
        )

    }
    // legalContentProvider is the same dependency type that LegalPageViewModel uses above.
    viewModel {
        ProductInformationViewModel(
            savedStateHandle = get(),
            productsContainerProvider = get(),
            localizedTextStorage = get(),
            legalContentProvider = get()
        )
    }
    viewModel {
        LicenseRemovalViewModel(
            savedStateHandle = get(),
            productsContainerProvider = get(),
            pdpTrackingProvider = get()
        )
    }
    viewModel {
        InstallationGuidesViewModel(
            savedStateHandle = get(),
            productsContainerProvider = get(),
            pdpTrackingProvider = get()
        )
    }
    viewModel {
        FaqViewModel(
            savedStateHandle = get(),
            productsContainerProvider = get()
        )
    }
    viewModel {
        ServiceDescriptionViewModel(
            savedStateHandle = get(),
            productsContainerProvider = get()
        )
    }
    viewModel {
        // get<String>() is positional and resolved by type alone, so it picks up whichever String
        // definition the graph holds; if none is defined, creating this view model fails.
        ProcessingViewModel(
            get<String>(),
            productsContainerProvider = get(),
            eguiProvider = get(),
            paymentProvider = get(),
            paymentHandlerResolver = get(),
            mPayUrlProvider = get(),
            userDataProvider = get(),
            vehicleInfoProvider = get()
        )
    }

    viewModel {
        // Takes no saved state, so its content comes only from eguiProvider.
        EguiInfoPageViewModel(
            eguiProvider = get()
        )
    }
    viewModel {
        UpsellingViewModel(
            savedStateHandle = get(),
            productsContainerProvider = get(),
            pdpTrackingProvider = get(),
            localizedTextStorage = get()
        )
    }
    viewModel {
        EditBillingAddressViewModel(
            addressProvider = get(),
            cartInstanceManager = get(),
            localizedTextStorage = get(),
            featureProvider = get(),
            vehicleInfoProvider = get()
        )
    }
    viewModel {
        // This view model takes eleven arguments. A new constructor parameter with no matching
        // get() fails at compile time, while a type with no Koin definition fails only when the
        // screen first requests the view model.
        CheckoutOverviewViewModel(
            savedStateHandle = get(),
            addressProvider = get(),
            cartInstanceManager = get(),
            checkoutTrackingProvider = get(),
            productsContainerProvider = get(),
            eguiProvider = get(),
            featureProvider = get(),
            paymentProvider = get(),
            userAgreementsProvider = get(),
            vehicleInfoProvider = get(),
            localizedTextStorage = get()
        )
    }
    viewModel {
        // cartInstanceManager is the same dependency type used by the detail page, billing address
        // and checkout overview definitions.
        CheckoutNoticeViewModel(
            productsContainerProvider = get(),
            cartInstanceManager = get()
        )
    }

}
