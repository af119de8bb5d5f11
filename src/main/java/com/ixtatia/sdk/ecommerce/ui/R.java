package com.ixtatia.sdk.ecommerce.ui;

public final class R {

    private R() {
        // R class should'nt be instanciated
    }

    public static final class drawable {

        public static final int add_to_cart = 2131230911;
        public static final int basic_sdk_iconset_add_filled = 2131230975;
        public static final int basic_sdk_iconset_alert = 2131230976;
        public static final int basic_sdk_iconset_cancel_filled = 2131230977;
        public static final int basic_sdk_iconset_cancel_filled_4 = 2131230978;
        public static final int basic_sdk_iconset_checkmark_filled = 2131230979;
        public static final int basic_sdk_iconset_clock = 2131230980;
        public static final int basic_sdk_iconset_close = 2131230981;
        public static final int basic_sdk_iconset_reload = 2131230982;
        public static final int bg_subs_overview_empty_state = 2131231197;
        public static final int carousel_preview_dark = 2131231257;
        public static final int carousel_preview_light = 2131231258;
        public static final int clear_cart = 2131231265;
        public static final int ic_arrow_down_24dp = 2131231546;
        public static final int ic_arrow_right_24dp = 2131231558;
        public static final int ic_attention_20dp = 2131231566;
        public static final int ic_billing_address_32 = 2131231589;
        public static final int ic_egui = 2131231758;
        public static final int ic_error_maintenance = 2131231779;
        public static final int ic_error_offline = 2131231780;
        public static final int ic_error_vector = 2131231781;
        public static final int ic_error_vector_red = 2131231782;
        public static final int ic_file_default = 2131231801;
        public static final int ic_image_not_available = 2131231889;
        public static final int ic_info_filled = 2131231898;
        public static final int ic_legal_ecom = 2131231942;
        public static final int ic_legal_notice_32 = 2131231944;
        public static final int ic_linkout = 2131231959;
        public static final int ic_payment_24dp = 2131232154;
        public static final int ic_payment_cards_32 = 2131232156;
        public static final int ic_service_preview = 2131232337;
        public static final int ic_subscription_cancelled = 2131232464;
        public static final int icon_shopping_cart = 2131232661;
        public static final int input_border_active = 2131232680;
        public static final int input_border_default = 2131232681;
        public static final int input_border_error = 2131232682;
        public static final int mb_progress_bar_spinner = 2131232775;
        public static final int pdp_gallery_datavolume = 2131232909;
        public static final int placeholder_payment = 2131232915;
        public static final int schniepel_2 = 2131232937;
        public static final int sepa = 2131232947;
        public static final int teaser_entertainmentpackage = 2131232974;
        public static final int teaser_ncos = 2131232975;
        public static final int teaser_ucos = 2131232976;

        private drawable() {
            // R.drawable class should'nt be instanciated
        }
    }

    public static final class raw {
        public static final int checkout_confirmation_v2_done =
                2131951634;
        public static final int checkout_confirmation_v2_loading =
                2131951635;
        public static final int checkout_confirmation_v2_loading_dark =
                2131951636;
        public static final int skeleton_ppp = 2131951659;
        public static final int skeleton_subscriptions = 2131951660;
        public static final int skeleton_catalogue = 2131951656;
        public static final int skeleton_checkout = 2131951657;
        public static final int skeleton_home = 2131951658;
        public static final int catalogue_stage = 2131951633;
        public static final int skeleton_cart_checkout = 2131951655;
        public static final int salutation_transparent = 2131951653;

        private raw() {
            // R.raw class should'nt be instanciated
        }
    }

    public static final class id {

        public static final int ecom_nav = 2131363201;
        public static final int fragment_container = 2131363486;
        public static final int loading_animation = 2131364246;

        private id() {
            // R.id class should'nt be instanciated
        }
    }

    public static final class string {
        public static final int add_taxNumber_cta = 2132017250;
        public static final int billingAddress_agree_button = 2132017366;
        public static final int billingAddress_done_button = 2132017367;
        public static final int billingAddress_email_text = 2132017368;
        public static final int billingAddress_errorEmailsNotIdentical_text = 2132017369;
        public static final int billingAddress_errorInvalidValue_text = 2132017370;
        public static final int billingAddress_errorMandatoryValue_text = 2132017371;
        public static final int billingAddress_errorTooLong_text = 2132017372;
        public static final int billingAddress_errorTooShort_text = 2132017373;
        public static final int billingAddress_fiscalCode_text = 2132017374;
        public static final int billingAddress_optionalInput_text = 2132017375;
        public static final int billingAddress_pageTitle = 2132017376;
        public static final int billingAddress_registrationCountry_headline = 2132017377;
        public static final int billingAddress_registrationCountry_text = 2132017378;
        public static final int billingAddress_repeatEmail_text = 2132017379;
        public static final int catalog_campaign_badge = 2132017433;
        public static final int catalog_campaign_description = 2132017434;
        public static final int catalog_campaign_headline = 2132017435;
        public static final int catalog_campaign_legal = 2132017436;
        public static final int catalog_campaign_subline = 2132017437;
        public static final int catalog_tab_active = 2132017438;
        public static final int catalog_tab_available = 2132017439;
        public static final int catalog_teaser_atc_headline = 2132017440;
        public static final int catalog_teaser_atc_subline = 2132017441;
        public static final int catalog_teaser_headline = 2132017442;
        public static final int catalog_teaser_ncos_headline = 2132017443;
        public static final int catalog_teaser_ncos_subline = 2132017444;
        public static final int catalog_teaser_subline = 2132017445;
        public static final int catalog_teaser_ucos_headline = 2132017446;
        public static final int catalog_teaser_ucos_subline = 2132017447;
        public static final int checkoutConfirmation_serviceActivation_textButton = 2132017493;
        public static final int checkoutConfirmation_transactionFailed_button = 2132017494;
        public static final int checkoutConfirmation_transactionFailed_headline = 2132017495;
        public static final int checkoutConfirmation_transactionFailed_text = 2132017496;
        public static final int checkoutConfirmation_transactionSuccess_button = 2132017497;
        public static final int checkoutConfirmation_transactionSuccess_headline = 2132017498;
        public static final int checkoutConfirmation_transactionSuccess_text = 2132017499;
        public static final int checkout_addressIncomplete_headline = 2132017500;
        public static final int checkout_billingAddress_errorReview = 2132017501;
        public static final int checkout_freeTrial_leafpage_text = 2132017502;
        public static final int checkout_legal_headline = 2132017503;
        public static final int checkout_monthlyBillingAuthorization_text = 2132017504;
        public static final int checkout_note_leafpage_credit_infobox_content = 2132017505;
        public static final int checkout_note_leafpage_credit_infobox_title = 2132017506;
        public static final int checkout_note_leafpage_freeTrial_infobox_content = 2132017507;
        public static final int checkout_note_leafpage_freeTrial_infobox_title = 2132017508;
        public static final int checkout_note_leafpage_freeTrial_infobox_title_withPlaceholder = 2132017509;
        public static final int checkout_note_leafpage_payout_infobox_content = 2132017510;
        public static final int checkout_note_leafpage_payout_infobox_title = 2132017511;
        public static final int checkout_note_leafpage_title = 2132017512;
        public static final int checkout_order_button = 2132017513;
        public static final int checkout_pageTitle = 2132017514;
        public static final int checkout_paymentBanContact_headline = 2132017515;
        public static final int checkout_paymentHpp_headline = 2132017516;
        public static final int checkout_paymentIDeal_headline = 2132017517;
        public static final int checkout_paymentIncomplete_headline = 2132017518;
        public static final int checkout_paymentPaypal_headline = 2132017519;
        public static final int checkout_paymentVeryfied_text = 2132017520;
        public static final int checkout_priceDetail_credit = 2132017521;
        public static final int checkout_priceDetail_netPrice = 2132017522;
        public static final int checkout_priceDetail_noTaxRate_information = 2132017523;
        public static final int checkout_priceDetail_subtotal = 2132017524;
        public static final int checkout_priceDetail_subtotalWithTax = 2132017525;
        public static final int checkout_priceDetail_tax = 2132017526;
        public static final int checkout_priceDetail_tax_withoutRate = 2132017527;
        public static final int checkout_priceDetail_title_monthly = 2132017528;
        public static final int checkout_priceDetail_title_oneOff = 2132017529;
        public static final int checkout_priceDetail_total = 2132017530;
        public static final int checkout_priceDetail_totalPrice_monthly = 2132017531;
        public static final int checkout_priceDetail_totalPrice_oneOff = 2132017532;
        public static final int checkout_priceDetail_totalWithTax = 2132017533;
        public static final int checkout_priceFreeFirstMonthSubscription_text = 2132017534;
        public static final int checkout_priceMonthlyTax_text = 2132017535;
        public static final int checkout_priceOneOffTax_text = 2132017536;
        public static final int checkout_startDate_text = 2132017537;
        public static final int error_configuration_headline = 2132017816;
        public static final int error_configuration_text = 2132017817;
        public static final int error_done_button = 2132017818;
        public static final int error_forceUpdate_button = 2132017819;
        public static final int error_forceUpdate_headline = 2132017820;
        public static final int error_forceUpdate_text = 2132017821;
        public static final int error_generic_button = 2132017822;
        public static final int error_generic_headline = 2132017823;
        public static final int error_generic_text = 2132017824;
        public static final int error_maintenance_headline = 2132017826;
        public static final int error_maintenance_text = 2132017827;
        public static final int error_offline_headline = 2132017846;
        public static final int error_offline_text = 2132017847;
        public static final int error_purchase_processing_text = 2132017848;
        public static final int error_rate_limit_button = 2132017849;
        public static final int error_rate_limit_headline = 2132017850;
        public static final int error_rate_limit_text = 2132017851;
        public static final int error_refresh_button = 2132017852;
        public static final int error_retry_button = 2132017853;
        public static final int faq_pageTitle = 2132017915;
        public static final int installation_guide_info_text = 2132018140;
        public static final int installation_guide_title = 2132018141;
        public static final int legal_pageTitle = 2132018212;
        public static final int legal_payment_pageTitle = 2132018213;
        public static final int legal_privacy_pageTitle = 2132018214;
        public static final int legal_revocation_pageTitle = 2132018215;
        public static final int legal_subscription_pageTitle = 2132018216;
        public static final int legal_termsAndConditions_pageTitle = 2132018217;
        public static final int licenseRemoval_confirmation_button = 2132018220;
        public static final int licenseRemoval_headline = 2132018221;
        public static final int paymentSelection_addCreditCard_button = 2132027778;
        public static final int paymentSelection_changeInfo_text = 2132027779;
        public static final int paymentSelection_changePaymentMethod_button = 2132027780;
        public static final int paymentSelection_confirmation_button = 2132027781;
        public static final int paymentSelection_confirmation_text = 2132027782;
        public static final int paymentSelection_confirmation_title = 2132027783;
        public static final int paymentSelection_headline = 2132027784;
        public static final int paymentSelection_pageTitle = 2132027785;
        public static final int paymentSelection_selectForAllSubscriptions_text = 2132027786;
        public static final int paymentSelection_unverifiedCreditCardMessage_text = 2132027787;
        public static final int paymentSelection_verified_text = 2132027788;
        public static final int paymentSelection_withdrawalNote_text = 2132027789;
        public static final int ppp_ActiveTab = 2132027826;
        public static final int ppp_AvailableTab = 2132027827;
        public static final int ppp_allPurchased_infobox = 2132027828;
        public static final int ppp_badge_basic_version = 2132027829;
        public static final int ppp_badge_basic_version_required = 2132027830;
        public static final int ppp_badge_extension_version = 2132027831;
        public static final int ppp_changePlan_otherOptionActive_text = 2132027832;
        public static final int ppp_contextMenu_text_title = 2132027833;
        public static final int ppp_furtherInformationDescription_headline = 2132027834;
        public static final int ppp_furtherInformationFaq_headline = 2132027835;
        public static final int ppp_furtherInformationMore_button = 2132027836;
        public static final int ppp_furtherInformationProduct_headline = 2132027837;
        public static final int ppp_furtherInformation_headline = 2132027838;
        public static final int ppp_furtherInformation_viewDetails_button = 2132027839;
        public static final int ppp_included_acquiredUnlimited = 2132027840;
        public static final int ppp_included_activeSubscription_text = 2132027841;
        public static final int ppp_included_active_endDate_text = 2132027842;
        public static final int ppp_included_active_text = 2132027843;
        public static final int ppp_included_cancelledSubscription_text = 2132027844;
        public static final int ppp_included_headline = 2132027845;
        public static final int ppp_included_inActivation = 2132027846;
        public static final int ppp_included_renewable_text_plural = 2132027847;
        public static final int ppp_included_renewable_text_singular = 2132027848;
        public static final int ppp_legacyCar_infobox = 2132027849;
        public static final int ppp_navBarInfoBox_endOfLife_text = 2132027850;
        public static final int ppp_navBarInfoBox_noConnectedVehicle_button = 2132027851;
        public static final int ppp_navBarInfoBox_noConnectedVehicle_text = 2132027852;
        public static final int ppp_navBarInfoBox_runningOut_text = 2132027853;
        public static final int ppp_navBarInfoBox_vehiclePairingStarted_button = 2132027854;
        public static final int ppp_navBarInfoBox_vehiclePairingStarted_text = 2132027855;
        public static final int ppp_package_headline = 2132027856;
        public static final int ppp_productIncluded_headline = 2132027857;
        public static final int ppp_purchasedEmpty_infobox = 2132027858;
        public static final int ppp_section_digitalExtras = 2132027859;
        public static final int ppp_section_fixedRuntime = 2132027860;
        public static final int ppp_section_inActivation = 2132027861;
        public static final int ppp_section_packages = 2132027862;
        public static final int ppp_section_specialRuntime = 2132027863;
        public static final int ppp_section_subscriptions = 2132027864;
        public static final int ppp_serviceCount_text = 2132027865;
        public static final int ppp_serviceCount_text_onDemand = 2132027866;
        public static final int ppp_serviceCount_text_one = 2132027867;
        public static final int ppp_serviceCount_text_other = 2132027868;
        public static final int ppp_serviceCount_text_zero = 2132027869;
        public static final int ppp_title_recommended = 2132027870;
        public static final int ppp_variantOption_activeForDays_text_plural = 2132027871;
        public static final int ppp_variantOption_activeForDays_text_singular = 2132027872;
        public static final int ppp_variantOption_activeUntilDate_text = 2132027873;
        public static final int ppp_variantOption_active_text = 2132027874;
        public static final int ppp_variantOption_addVehicle_button = 2132027875;
        public static final int ppp_variantOption_basic_version_required_text = 2132027876;
        public static final int ppp_variantOption_cancelledDate_text = 2132027877;
        public static final int ppp_variantOption_cancelledDays_text_plural = 2132027878;
        public static final int ppp_variantOption_cancelledDays_text_singular = 2132027879;
        public static final int ppp_variantOption_cancelled_text = 2132027880;
        public static final int ppp_variantOption_conflictingSubscriptions_text = 2132027881;
        public static final int ppp_variantOption_inCart_text = 2132027882;
        public static final int ppp_variantOption_noVehicleLinked_text = 2132027883;
        public static final int ppp_variantOption_orderNow_button = 2132027884;
        public static final int ppp_variantOption_otherOptionActive_text = 2132027885;
        public static final int ppp_variantOption_per_month = 2132027886;
        public static final int ppp_variantOption_total_price = 2132027887;
        public static final int ppp_variantOption_trialInProgress_text = 2132027888;
        public static final int ppp_variantOption_updateInProgress_text = 2132027889;
        public static final int ppp_variantOption_view_basic_version_button = 2132027890;
        public static final int productDescription_pageTitle = 2132027894;
        public static final int productInformation_category_headline = 2132027895;
        public static final int productInformation_commercialLawJapan_headline = 2132027896;
        public static final int productInformation_commercialLawJapan_text = 2132027897;
        public static final int productInformation_itemNumber_headline = 2132027898;
        public static final int productInformation_pageTitle = 2132027899;
        public static final int productInformation_sales_headline = 2132027900;
        public static final int productInformation_technicalRequirements_headline = 2132027901;
        public static final int productInformation_termsOfUse_headline = 2132027902;
        public static final int productSupplier_pageTitle = 2132027903;
        public static final int save_cta = 2132028210;
        public static final int subscriptionCancellation_confirmation_close_button = 2132028453;
        public static final int subscriptionCancellation_confirmation_headline = 2132028454;
        public static final int subscriptionCancellation_confirmation_message_text = 2132028455;
        public static final int subscriptionCancellation_confirmation_text = 2132028456;
        public static final int subscriptionCancellation_dialog_cancel_button = 2132028457;
        public static final int subscriptionCancellation_dialog_confirm_button = 2132028458;
        public static final int subscriptionCancellation_dialog_headline = 2132028459;
        public static final int subscriptionCancellation_dialog_text = 2132028460;
        public static final int subscriptionCancellation_headline = 2132028461;
        public static final int subscriptionCancellation_survey_billingProblems_text = 2132028462;
        public static final int subscriptionCancellation_survey_cancel_button = 2132028463;
        public static final int subscriptionCancellation_survey_headline = 2132028464;
        public static final int subscriptionCancellation_survey_noLongerOwner_text = 2132028465;
        public static final int subscriptionCancellation_survey_notUsed_text = 2132028466;
        public static final int subscriptionCancellation_survey_otherReasons_text = 2132028467;
        public static final int subscriptionCancellation_survey_priceTooHigh_text = 2132028468;
        public static final int subscriptionCancellation_survey_productNotLiked_text = 2132028469;
        public static final int subscriptionCancellation_survey_submitCancellation_button = 2132028470;
        public static final int subscriptionCancellation_survey_technicalProblems_text = 2132028471;
        public static final int subscriptionCancellation_survey_text = 2132028472;
        public static final int subscriptionDetails_changePaymentMethod_button = 2132028473;
        public static final int subscriptionDetails_conditionsFootnote_linkText = 2132028474;
        public static final int subscriptionDetails_conditionsFootnote_text = 2132028475;
        public static final int subscriptionDetails_endDate_text = 2132028476;
        public static final int subscriptionDetails_headline = 2132028477;
        public static final int subscriptionDetails_includedProducts_text = 2132028478;
        public static final int subscriptionDetails_invalidPaymentMethod_text = 2132028479;
        public static final int subscriptionDetails_itemNumber_text = 2132028480;
        public static final int subscriptionDetails_monthlyPayment_text = 2132028481;
        public static final int subscriptionDetails_nextPaymentDate_text = 2132028482;
        public static final int subscriptionDetails_orderDate_text = 2132028483;
        public static final int subscriptionDetails_orderDetails_text = 2132028484;
        public static final int subscriptionDetails_orderNumber_text = 2132028485;
        public static final int subscriptionDetails_paymentFailed_text = 2132028486;
        public static final int subscriptionDetails_paymentMethod_text = 2132028487;
        public static final int subscriptionDetails_runtimeEnd_text = 2132028488;
        public static final int subscriptionDetails_subscriptionCancelled_text = 2132028489;
        public static final int subscriptionDetails_subscriptionEnded_text = 2132028490;
        public static final int subscriptionDetails_unsubscribe_button = 2132028491;
        public static final int subscriptionDetails_updateFootnote_text = 2132028492;
        public static final int subscriptionDetails_vehicle_text = 2132028493;
        public static final int subscriptionDetails_vin_text = 2132028494;
        public static final int subscriptions_emptyView_headline = 2132028509;
        public static final int subscriptions_emptyView_text = 2132028510;
        public static final int subscriptions_freeMonthTrial_text = 2132028511;
        public static final int subscriptions_headline = 2132028512;
        public static final int subscriptions_headline_plural = 2132028513;
        public static final int subscriptions_headline_singular = 2132028514;
        public static final int subscriptions_leasingSyncInfo_text = 2132028515;
        public static final int subscriptions_manage_button = 2132028516;
        public static final int subscriptions_orderDate_text = 2132028517;
        public static final int subscriptions_pageTitle = 2132028518;
        public static final int upselling_leafpage_already_purchased_licenses_title_plural = 2132028617;
        public static final int upselling_leafpage_already_purchased_licenses_title_singular = 2132028618;
        public static final int upselling_leafpage_cta = 2132028619;
        public static final int upselling_leafpage_headline = 2132028620;
        public static final int upselling_leafpage_headline_multiple_steps = 2132028621;
        public static final int upselling_leafpage_licenses_headline_plural = 2132028623;
        public static final int upselling_leafpage_licenses_headline_singular = 2132028624;
        public static final int upselling_leafpage_licenses_table_current_term_header = 2132028625;
        public static final int upselling_leafpage_licenses_table_name_header = 2132028626;
        public static final int upselling_leafpage_licenses_table_new_term_header = 2132028627;
        public static final int upselling_leafpage_licenses_term_expiring_date_text = 2132028628;
        public static final int upselling_leafpage_licenses_term_permanent_activation_text = 2132028629;
        public static final int upselling_leafpage_new_with_order_licenses_title_plural = 2132028631;
        public static final int upselling_leafpage_new_with_order_licenses_title_singular = 2132028632;
        public static final int variantOption_customTerm_headline = 2132028677;
        public static final int variantOption_durationOnDemand_headline = 2132028678;
        public static final int variantOption_durationOnDemand_subline = 2132028679;
        public static final int variantOption_durationPermanent_subline = 2132028680;
        public static final int variantOption_durationSubscription_headline = 2132028681;
        public static final int variantOption_durationSubscription_subline = 2132028682;
        public static final int variantOption_durationSubscription_text = 2132028683;
        public static final int variantOption_footer_button = 2132028684;
        public static final int variantOption_notAvailable_text = 2132028685;
        public static final int variantOption_order_button = 2132028686;
        public static final int variantOption_priceAfterTrial_text = 2132028687;
        public static final int variantOption_priceFreeFixedDuration_text = 2132028688;
        public static final int variantOption_priceFreeSubscription_text = 2132028689;
        public static final int variantOption_pricePerDuration_text = 2132028690;
        public static final int variantOption_pricePerMonth_text = 2132028691;
        public static final int variantOption_renewalSubscription_text = 2132028692;
        public static final int variantOption_selectionList_headline = 2132028693;
        public static final int variantOption_subscriptionCancellationNote_text = 2132028694;
        public static final int variantOption_tax_text = 2132028695;

        private string() {
            // R.string class should'nt be instanciated
        }
    }

    public static final class navigation {

        public static final int ecom_nav = 2131820545;

        private navigation() {
            // R.navigation class should'nt be instanciated
        }
    }

    public static final class layout {

        public static final int fragment_payment_container = 2131559056;

        private layout() {
            // R.layout class should'nt be instanciated
        }
    }

    public static final class font {

        public static final int daimler_cac_regular = 2131296256;
        public static final int daimler_cs_demi = 2131296257;
        public static final int daimler_cs_regular = 2131296258;

        private font() {
            // R.font class should'nt be instanciated
        }
    }
}
