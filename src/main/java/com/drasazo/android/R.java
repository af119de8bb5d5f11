package com.drasazo.android;

public final class R {
  private R() {}

  public static final class attr {
    public static final int colorFragmentBackground = 0x7f040148;
    private attr() {}
  }

  public static final class bool {
    public static final int screenshots_allowed = 0x7f050009;
    private bool() {}
  }

  public static final class color {
    public static final int disabled_text_grey = 0x7f060126;
    public static final int rounded_selector_outline = 0x7f060649;
    public static final int switch_track_color = 0x7f060673;
    public static final int cc_color_primary = 0x7f0600ae;
    public static final int cc_color_accent = 0x7f0600ac;
    public static final int cc_color_black_alpha_5 = 0x7f0600ad;
    public static final int outline_button_stroke_color = 0x7f060598;
    public static final int brand_selector_white = 0x7f060099;
    public static final int gradient_shadow_end = 0x7f0601b2;
    public static final int gradient_shadow_mid = 0x7f0601b3;
    public static final int dialog_scrim = 0x7f06011e;
    public static final int spinner_hint_text_color = 0x7f060659;
    public static final int spinner_text_color = 0x7f06065a;
    public static final int cc_form_accent_color = 0x7f0600af;
    public static final int cc_form_background_color = 0x7f0600b0;
    public static final int cc_form_hint_color = 0x7f0600b1;
    private color() {}
  }

  public static final class dimen {
    public static final int hpp_i_deal_radio_absolute_y = 0x7f0701fe;
    public static final int hardcoded_48dp = 0x7f0701c3;
    public static final int locale_width = 0x7f070230;
    public static final int mpay_mb_unit_x3 = 0x7f07048b;
    public static final int mpay_mb_unit_x12_5 = 0x7f07048a;
    public static final int mpay_mb_loading_spinner_size = 0x7f070487;
    public static final int mpay_mb_unit_x0_25 = 0x7f070489;
    public static final int mpay_mb_sp_unit_x3 = 0x7f070488;
    public static final int asset_list_label_width = 0x7f070064;
    public static final int cc_form_default_margin = 0x7f070097;
    public static final int cc_form_big_margin = 0x7f070095;
    public static final int default_label_padding = 0x7f07011e;
    public static final int cc_error_icon_end_margin = 0x7f070093;
    public static final int cc_form_button_margin = 0x7f070096;
    public static final int view_no_payment_method_icon_top_margin = 0x7f070606;
    public static final int bottom_sheet_min_height = 0x7f07007a;
    public static final int cc_error_icon_left_divider_height = 0x7f070094;
    public static final int cc_form_top_margin = 0x7f070098;
    public static final int view_no_payment_method_height = 0x7f070605;
    public static final int hpp_bancontact_radio_absolute_y = 0x7f0701fd;
    public static final int hpp_kcp_radio_absolute_y = 0x7f0701ff;
    public static final int hpp_payment_title_margin_top = 0x7f070200;
    private dimen() {}
  }

  public static final class drawable {
    public static final int brand_jcb = 0x7f0801fd;
    public static final int asset_icon_background = 0x7f0800ee;
    public static final int brand_visa_light = 0x7f08020b;
    public static final int mpay_mb_rounded_checkbox = 0x7f08083d;
    public static final int brand_unionpay = 0x7f080209;
    public static final int brand_googlepay_light = 0x7f0801fb;
    public static final int brand_visadankort = 0x7f08020c;
    public static final int drop_shadow = 0x7f08026e;
    public static final int ic_payment_method = 0x7f0805a2;
    public static final int baseline_more_horiz_24 = 0x7f0800fd;
    public static final int add_payment_method_button = 0x7f0800be;
    public static final int brand_selector_right_background = 0x7f080207;
    public static final int mpay_mb_edittext_background_error = 0x7f08083c;
    public static final int brand_selector_left_background = 0x7f080206;
    public static final int default_label_background = 0x7f080255;
    public static final int spinner_background = 0x7f0808c7;
    public static final int brand_googlepay = 0x7f0801fa;
    public static final int brand_discover = 0x7f0801f9;
    public static final int list_separator_gradient = 0x7f0807bf;
    public static final int brand_mc = 0x7f080202;
    public static final int brand_mc_light = 0x7f080203;
    public static final int fallback = 0x7f0802c4;
    public static final int brand_sepa = 0x7f080208;
    public static final int brand_diners = 0x7f0801f7;
    public static final int brand_bancontact = 0x7f0801f5;
    public static final int brand_amex = 0x7f0801f3;
    public static final int brand_ideal = 0x7f0801fc;
    public static final int brand_visa = 0x7f08020a;
    public static final int brand_cb = 0x7f0801f6;
    public static final int brand_mae = 0x7f080200;
    public static final int brand_paypal = 0x7f080205;
    public static final int brand_applepay = 0x7f0801f4;
    public static final int brand_diners_light = 0x7f0801f8;
    public static final int brand_korean_local_en = 0x7f0801fe;
    public static final int brand_korean_local_ko = 0x7f0801ff;
    public static final int brand_mae_light = 0x7f080201;
    public static final int brand_mir = 0x7f080204;
    public static final int mpay_mb_secondary_button_background = 0x7f08083e;
    private drawable() {}
  }

  public static final class id {
    public static final int body = 0x7f0a0192;
    public static final int content = 0x7f0a0435;
    public static final int asset_picker_done = 0x7f0a0119;
    public static final int asset_title = 0x7f0a011a;
    public static final int add_payment_method_icon = 0x7f0a00a1;
    public static final int missing_payment_method_button = 0x7f0a0a40;
    public static final int start_first_keyline = 0x7f0a0e22;
    public static final int button_layout = 0x7f0a0272;
    public static final int delete_above_divider = 0x7f0a04a5;
    public static final int asset_picker_activity_container = 0x7f0a0117;
    public static final int close = 0x7f0a03e5;
    public static final int loading_indicator = 0x7f0a09a1;
    public static final int add_payment_method = 0x7f0a00a0;
    public static final int context_menu_top_divider = 0x7f0a0450;
    public static final int main = 0x7f0a09c4;
    public static final int no_payment_method_stored_body = 0x7f0a0a9e;
    public static final int separator = 0x7f0a0d5f;
    public static final int payment_capture_button = 0x7f0a0b51;
    public static final int assets_recyclerview = 0x7f0a011b;
    public static final int create_sepa_mandate_activity_container = 0x7f0a0468;
    public static final int bottom_space = 0x7f0a01be;
    public static final int swipe_to_refresh_layout = 0x7f0a0e7a;
    public static final int sepa_mandate_body = 0x7f0a0d5c;
    public static final int creditor_name_title = 0x7f0a046d;
    public static final int hpp_challenge_activity_container = 0x7f0a0773;
    public static final int payment_method_icon = 0x7f0a0b5a;
    public static final int threeds_challenge_activity_container = 0x7f0a0f22;
    public static final int payment_methods_recycler_view = 0x7f0a0b66;
    public static final int toolbar_icon = 0x7f0a0f52;
    public static final int brandToggleButton = 0x7f0a01c6;
    public static final int type_of_payment_body = 0x7f0a11e1;
    public static final int debtor_name_title = 0x7f0a049c;
    public static final int defaultBrandButton = 0x7f0a04a1;
    public static final int sepa_additional_description = 0x7f0a0d58;
    public static final int asset_checkbox = 0x7f0a010f;
    public static final int bottom_barrier = 0x7f0a01a1;
    public static final int localBrandButton = 0x7f0a09ab;
    public static final int unique_identifier_body = 0x7f0a11f1;
    public static final int bottom_separator = 0x7f0a01ac;
    public static final int cancel_button = 0x7f0a028b;
    public static final int debtor_name_body = 0x7f0a049b;
    public static final int payment_method_image_sepa = 0x7f0a0b5e;
    public static final int sepa_mandate_title = 0x7f0a0d5d;
    public static final int fragment_container = 0x7f0a069e;
    public static final int asset_default_label = 0x7f0a0110;
    public static final int asset_menu = 0x7f0a0115;
    public static final int iban_title = 0x7f0a0779;
    public static final int title = 0x7f0a0f3a;
    public static final int creditor_name_body = 0x7f0a046c;
    public static final int payment_icon = 0x7f0a0b55;
    public static final int creditor_address_title = 0x7f0a046b;
    public static final int unique_identifier_title = 0x7f0a11f2;
    public static final int capture_cc_activity_container = 0x7f0a0292;
    public static final int type_of_payment_title = 0x7f0a11e2;
    public static final int asset_list_activity_container = 0x7f0a0113;
    public static final int close_menu_button = 0x7f0a03ea;
    public static final int endGuideline = 0x7f0a05bd;
    public static final int month_spinner_supporting_text = 0x7f0a0a4d;
    public static final int buttons_layout = 0x7f0a0279;
    public static final int asset_number = 0x7f0a0116;
    public static final int asset_holder = 0x7f0a0100;
    public static final int asset_expiry = 0x7f0a0101;
    public static final int asset_holder_label = 0x7f0a0102;
    public static final int asset_expiry_label = 0x7f0a0103;
    public static final int asset_default_checkmark = 0x7f0a0104;
    public static final int toolbar_frame_layout = 0x7f0a0f50;
    public static final int toolbar = 0x7f0a0f4c;
    public static final int sepa_description = 0x7f0a0d59;
    public static final int yearSpinner = 0x7f0a13a6;
    public static final int bottom_sheet_divider = 0x7f0a01b7;
    public static final int context_menu_title = 0x7f0a044f;
    public static final int nameEditText = 0x7f0a0a76;
    public static final int startGuideline = 0x7f0a0e1b;
    public static final int dummy_icon = 0x7f0a056e;
    public static final int webViewContainerRoot = 0x7f0a1369;
    public static final int dummy_button = 0x7f0a056d;
    public static final int iban_body = 0x7f0a0777;
    public static final int no_payment_method_stored_title = 0x7f0a0a9f;
    public static final int payment_checkbox = 0x7f0a0b52;
    public static final int sepa_transaction_type = 0x7f0a0d5e;
    public static final int payment_method_icon_background = 0x7f0a0b5b;
    public static final int payment_method_capture_btn_paypal_ba = 0x7f0a0b58;
    public static final int asset_list_add_payment_button = 0x7f0a0114;
    public static final int delete_button = 0x7f0a04a6;
    public static final int payment_method_capture_btn_credit_card = 0x7f0a0b57;
    public static final int design_bottom_sheet = 0x7f0a04cd;
    public static final int progress_bar = 0x7f0a0bfd;
    public static final int set_to_default_above_divider = 0x7f0a0d7a;
    public static final int store_for_future_text = 0x7f0a0e44;
    public static final int unique_mandate_reference_title = 0x7f0a11f4;
    public static final int bottom_sheet_fragment_container = 0x7f0a01ba;
    public static final int creditor_address_body = 0x7f0a046a;
    public static final int date_body = 0x7f0a0489;
    public static final int asset_icon = 0x7f0a0111;
    public static final int cardNumberEditText = 0x7f0a02ab;
    public static final int name_text_input = 0x7f0a0a79;
    public static final int main_layout = 0x7f0a09c6;
    public static final int swipeToRefresh = 0x7f0a0e79;
    public static final int scanButton = 0x7f0a0cf5;
    public static final int unique_mandate_reference_body = 0x7f0a11f3;
    public static final int monthSpinner = 0x7f0a0a46;
    public static final int end_first_keyline = 0x7f0a05c2;
    public static final int payment_icon_background = 0x7f0a0b56;
    public static final int end_guideline = 0x7f0a05c3;
    public static final int sepa_description_loading_spinner = 0x7f0a0d5b;
    public static final int close_hidden_mirror = 0x7f0a03e9;
    public static final int payment_method_title = 0x7f0a0b62;
    public static final int payment_method_title_credit_card = 0x7f0a0b63;
    public static final int payment_method_title_paypal_ba = 0x7f0a0b64;
    public static final int payment_method_title_sepa = 0x7f0a0b65;

    public static final int sepa_description_and_loading_barrier = 0x7f0a0d5a;
    public static final int add_payment_method_text = 0x7f0a00a2;
    public static final int asset_icon_background = 0x7f0a0112;
    public static final int asset_picker_add_payment = 0x7f0a0118;
    public static final int background_color = 0x7f0a013c;
    public static final int cancel_above_divider = 0x7f0a0289;
    public static final int card_details_layout = 0x7f0a02b5;
    public static final int centerGuideline = 0x7f0a02dc;
    public static final int confirmButton = 0x7f0a040b;
    public static final int confirm_button = 0x7f0a040c;
    public static final int consentBox = 0x7f0a040e;
    public static final int consentCheckBox = 0x7f0a040f;
    public static final int consentCheckBoxText = 0x7f0a0410;
    public static final int consentTextView = 0x7f0a0411;
    public static final int context_menu_delete_asset_text = 0x7f0a044d;
    public static final int context_menu_description = 0x7f0a044e;
    public static final int cvvEditText = 0x7f0a0480;
    public static final int date_spinner_item_placeholder_text = 0x7f0a048f;
    public static final int date_spinner_item_text = 0x7f0a0490;
    public static final int date_title = 0x7f0a0491;
    public static final int iban_text_input = 0x7f0a0778;
    public static final int payment_method_capture_btn_sepa = 0x7f0a0b59;
    public static final int payment_method_image_credit_card = 0x7f0a0b5c;
    public static final int payment_method_image_paypal_ba = 0x7f0a0b5d;
    public static final int payment_method_item_credit_card = 0x7f0a0b5f;
    public static final int payment_method_item_paypal_ba = 0x7f0a0b60;
    public static final int payment_method_item_sepa = 0x7f0a0b61;
    public static final int payment_name = 0x7f0a0b67;
    public static final int set_default_or_show_SEPA_details_button = 0x7f0a0d79;
    public static final int start_guideline = 0x7f0a0e23;
    public static final int store_for_future_barrier = 0x7f0a0e42;
    public static final int store_for_future_switch = 0x7f0a0e43;
    public static final int toolbar_title = 0x7f0a0f53;
    public static final int unified_transaction_activity_container = 0x7f0a11ef;
    public static final int year_spinner_supporting_text = 0x7f0a13a7;
    private id() {}
  }

  public static final class layout {
    public static final int view_no_payment_method = 0x7f0d0898;
    public static final int asset_context_menu = 0x7f0d0062;
    public static final int activity_unified_transaction = 0x7f0d0056;
    public static final int item_asset_list = 0x7f0d0415;
    public static final int activity_fragment_container = 0x7f0d002d;
    public static final int date_spinner_placeholder = 0x7f0d019a;
    public static final int date_spinner_item = 0x7f0d0199;
    public static final int fragment_unified_transaction = 0x7f0d02c3;
    public static final int hpp_challenge_activity = 0x7f0d03fe;
    public static final int fragment_create_sepa_mandate = 0x7f0d0266;
    public static final int asset_picker_activity = 0x7f0d0064;
    public static final int fragment_add_payment_method = 0x7f0d024d;
    public static final int view_missing_payment_method = 0x7f0d0894;
    public static final int capture_card_native_fragment = 0x7f0d0133;
    public static final int threeds_challenge_activity = 0x7f0d0860;
    public static final int list_separator = 0x7f0d05a2;
    public static final int activity_create_sepa_mandate = 0x7f0d0027;
    public static final int fragment_missing_payment = 0x7f0d0282;
    public static final int item_payment_method_selector = 0x7f0d04f5;
    public static final int item_asset_picker = 0x7f0d0416;
    public static final int fragment_sepa_mandate_details = 0x7f0d02aa;
    public static final int item_payment_method_picker = 0x7f0d04f4;
    public static final int dialog_scrim_loader = 0x7f0d0209;
    public static final int fragment_asset_list = 0x7f0d0250;
    public static final int capture_card_fragment = 0x7f0d0132;
    public static final int bottom_sheet_base_fragment = 0x7f0d0065;
    public static final int capture_cc_activity = 0x7f0d0134;
    public static final int dialog_missing_payment = 0x7f0d01f0;
    public static final int fragment_asset_picker = 0x7f0d0251;
    public static final int asset_list_activity = 0x7f0d0063;
    public static final int asset_list_header = 0x7f0d0060;
    public static final int asset_list_item = 0x7f0d0061;
    public static final int assets_list_activity = 0x7f0d0067;
    public static final int capture_card_activity = 0x7f0d0068;
    public static final int web_view_fragment = 0x7f0d08ce;
    private layout() {}
  }

  public static final class string {
    public static final int asset_number_obfuscated = 0x7f140086;
    public static final int default_label_text = 0x7f14024a;
    public static final int mpay_pm_bancontact = 0x7f1404eb;
    public static final int mpay_pm_paypal_ba = 0x7f1404f0;
    public static final int mpay_pm_sepa = 0x7f1404f1;
    public static final int mpay_pm_credit_card = 0x7f1404ec;
    public static final int mpay_pm_ideal = 0x7f1404ee;
    public static final int app_name = 0x7f14007b;
    public static final int mpay_pm_paypal = 0x7f1404ef;
    public static final int mpay_pm_apple = 0x7f1404ea;
    public static final int mpay_pm_gpay = 0x7f1404ed;
    private string() {}
  }

  public static final class style {
    public static final int MPaySDKTheme = 0x7f150214;
    public static final int AssetListLabel = 0x7f150010;
    public static final int ContextMenuDescriptionTextView = 0x7f15013f;
    public static final int CCSwitch = 0x7f150134;
    public static final int MBBottomSheetDialogThemeNoFloating = 0x7f1501b0;
    public static final int CCSwitchText = 0x7f150135;
    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f170007;
    private xml() {}
  }
}
