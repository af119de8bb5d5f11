package com.ixtatia.mbidentityproviderkit;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131099760;

    public static final int ris_green_brightbackground = 2131101172;

    public static final int ris_status_error_darkbackground = 2131101201;

    public static final int scan_hint_badge_background = 2131101259;

    public static final int white = 2131101366;

    private color() {}
  }

  public static final class dimen {
    public static final int flipping_animation_hint_margin_bottom = 2131165588;

    public static final int mbloginui_font_size_m = 2131166336;

    public static final int top_shadow_height = 2131166708;

    private dimen() {}
  }

  public static final class drawable {
    public static final int drivers_license_nl_back = 2131231341;

    public static final int ic_camera = 2131231622;

    public static final int ic_checkmark = 2131231677;

    public static final int ic_documents = 2131231750;

    public static final int ic_error = 2131231777;

    public static final int ic_fallback = 2131231793;

    public static final int ic_identity_card = 2131231886;

    public static final int ic_legal_toolbar = 2131231945;

    public static final int ic_plus_scrim_circle = 2131232204;

    public static final int ic_profile = 2131232209;

    public static final int ic_public = 2131232213;

    public static final int ic_search = 2131232308;

    public static final int id_germany_back = 2131232665;

    public static final int id_germany_front = 2131232666;

    public static final int id_nl_back = 2131232667;

    public static final int ipk_ic_electric = 2131232683;

    public static final int ipk_ic_redaction_hint = 2131232684;

    public static final int ipk_ic_selfie = 2131232685;

    public static final int ipk_ic_sun = 2131232686;

    public static final int ipk_shape_shadow_above_item = 2131232687;

    public static final int passport_germany = 2131232907;

    public static final int passport_nl = 2131232908;

    private drawable() {}
  }

  public static final class raw {
    public static final int id_flip_png_seq_lottie_animation = 2131951643;

    public static final int scrim_circle_animation = 2131951654;

    private raw() {}
  }

  public static final class string {
    public static final int business_exception_api_authorization_error = 2132017402;

    public static final int business_exception_api_bad_request = 2132017403;

    public static final int business_exception_api_internal_error = 2132017404;

    public static final int business_exception_api_network_error = 2132017405;

    public static final int business_exception_api_title = 2132017406;

    public static final int business_exception_api_token_refresh_failed = 2132017407;

    public static final int business_exception_api_unknown_error = 2132017408;

    public static final int business_exception_jumio_authentication_failed_certificate = 2132017409;

    public static final int business_exception_jumio_autlhentication_failed = 2132017410;

    public static final int business_exception_jumio_camera_can_not_be_accessed = 2132017411;

    public static final int business_exception_jumio_certificate_not_valid_anymore = 2132017412;

    public static final int business_exception_jumio_device_appears_offline = 2132017413;

    public static final int business_exception_jumio_general_network_error = 2132017414;

    public static final int business_exception_jumio_process_can_not_be_completed = 2132017415;

    public static final int business_exception_jumio_scanning_not_possible = 2132017416;

    public static final int business_exception_jumio_session_expired = 2132017417;

    public static final int business_exception_jumio_title = 2132017418;

    public static final int business_exception_jumio_user_cancelled = 2132017419;

    public static final int business_exception_verification_completed = 2132017420;

    public static final int business_exception_verification_completed_title = 2132017421;

    public static final int business_exception_verification_in_progress = 2132017422;

    public static final int business_exception_verification_in_progress_title = 2132017423;

    public static final int country_not_supported = 2132017599;

    public static final int dealer_search_hint = 2132017713;

    public static final int dealer_search_title = 2132017723;

    public static final int detecting_barcode = 2132017745;

    public static final int detecting_linefinder = 2132017746;

    public static final int general_allow = 2132018061;

    public static final int general_camera_permission_alert = 2132018065;

    public static final int general_cancel = 2132018066;

    public static final int general_decline = 2132018069;

    public static final int general_error_msg = 2132018071;

    public static final int general_error_title = 2132018074;

    public static final int general_feature_not_available = 2132018075;

    public static final int general_hint = 2132018078;

    public static final int general_instruction_page_detail = 2132018079;

    public static final int general_instruction_page_detail_no1 = 2132018080;

    public static final int general_instruction_page_detail_no2 = 2132018081;

    public static final int general_instruction_page_detail_no3 = 2132018082;

    public static final int general_instruction_page_detail_no4 = 2132018083;

    public static final int general_ok = 2132018086;

    public static final int general_retry = 2132018090;

    public static final int general_save = 2132018091;

    public static final int general_settings = 2132018093;

    public static final int hint_back_side_doc = 2132018110;

    public static final int hint_photo_side_doc = 2132018111;

    public static final int identity_kit_jumio_terms_popup_chekbox_title = 2132018118;

    public static final int jumio_error_instant_feedback_blurry_tip_focus = 2132018157;

    public static final int jumio_error_instant_feedback_blurry_tip_hold_steady = 2132018158;

    public static final int jumio_error_instant_feedback_blurry_tip_readable = 2132018159;

    public static final int jumio_error_instant_feedback_blurry_title = 2132018160;

    public static final int jumio_error_instant_feedback_bw_copy_tip_color_image = 2132018161;

    public static final int jumio_error_instant_feedback_bw_copy_title = 2132018162;

    public static final int jumio_error_instant_feedback_color_photocopy_title = 2132018163;

    public static final int jumio_error_instant_feedback_damaged_doc_tip_different_doc = 2132018164;

    public static final int jumio_error_instant_feedback_damaged_doc_title = 2132018165;

    public static final int jumio_error_instant_feedback_digital_copy_tip = 2132018166;

    public static final int jumio_error_instant_feedback_digital_copy_title = 2132018167;

    public static final int jumio_error_instant_feedback_generic_tip_genuine_doc = 2132018168;

    public static final int jumio_error_instant_feedback_generic_title = 2132018169;

    public static final int jumio_error_instant_feedback_glare_tip_glare = 2132018170;

    public static final int jumio_error_instant_feedback_glare_tip_lighting = 2132018171;

    public static final int jumio_error_instant_feedback_glare_title = 2132018172;

    public static final int jumio_error_instant_feedback_missing_back_tip_back_side_doc = 2132018173;

    public static final int jumio_error_instant_feedback_missing_back_title = 2132018174;

    public static final int jumio_error_instant_feedback_missing_front_tip_front_side_doc = 2132018175;

    public static final int jumio_error_instant_feedback_missing_front_title = 2132018176;

    public static final int jumio_error_instant_feedback_missing_part_doc_title = 2132018177;

    public static final int jumio_error_instant_feedback_no_doc_tip_gov_id = 2132018178;

    public static final int jumio_error_instant_feedback_no_doc_tip_hand = 2132018179;

    public static final int jumio_error_instant_feedback_no_doc_tip_whole_document = 2132018180;

    public static final int jumio_error_instant_feedback_no_doc_title = 2132018181;

    public static final int jumio_error_instant_feedback_not_readable_title = 2132018182;

    public static final int liveness_center_face_hint = 2132018229;

    public static final int liveness_hint_move_closer = 2132018230;

    public static final int liveness_hint_too_close = 2132018231;

    public static final int liveness_levelEyesAndDevice_hint = 2132018232;

    public static final int missing_permission_dialog_message = 2132018407;

    public static final int missing_permission_dialog_title = 2132018408;

    public static final int permission_popup_camera_message = 2132027791;

    public static final int permission_popup_camera_title = 2132027792;

    public static final int photograph_driver_license_back = 2132027801;

    public static final int photograph_driver_license_front = 2132027802;

    public static final int photograph_identity_card_back = 2132027803;

    public static final int photograph_identity_card_front = 2132027804;

    public static final int scan_attempt_no = 2132028211;

    public static final int scan_attempt_other = 2132028212;

    public static final int scan_automatic_header = 2132028213;

    public static final int scan_detecting = 2132028214;

    public static final int scan_fallback_mode_explanation_message = 2132028215;

    public static final int scan_problems_header = 2132028218;

    public static final int scan_update_hint_center_id = 2132028219;

    public static final int scan_update_hint_hold_still = 2132028220;

    public static final int scan_update_hint_hold_straight = 2132028221;

    public static final int scan_update_hint_move_closer = 2132028222;

    public static final int scan_update_hint_too_close = 2132028223;

    public static final int sdk_jumio_privacy_policy_text = 2132028226;

    public static final int sdk_jumio_privacy_policy_title = 2132028227;

    public static final int unsuccessful_identity_check_description = 2132028609;

    public static final int unsuccessful_identity_check_later = 2132028610;

    public static final int unsuccessful_identity_check_title = 2132028611;

    public static final int unsupported_document_select_region = 2132028612;

    public static final int unsupported_document_type = 2132028613;

    public static final int unsupported_document_type_description = 2132028614;

    public static final int unsupported_document_type_title = 2132028615;

    public static final int verification_capture_face = 2132028715;

    public static final int verification_confirmation_headline = 2132028716;

    public static final int verification_confirmation_text = 2132028717;

    public static final int verification_document_exhibition_country = 2132028720;

    public static final int verification_document_exhibition_problem_title = 2132028721;

    public static final int verification_document_paper = 2132028722;

    public static final int verification_document_plastic = 2132028723;

    public static final int verification_document_preview_again_button = 2132028724;

    public static final int verification_document_preview_confirm_button = 2132028725;

    public static final int verification_document_scanning_title = 2132028726;

    public static final int verification_document_title = 2132028727;

    public static final int verification_document_type = 2132028728;

    public static final int verification_document_type_not_recognised = 2132028729;

    public static final int verification_error_android_device_not_supported = 2132028730;

    public static final int verification_error_android_device_rooted = 2132028731;

    public static final int verification_error_feature_toggles = 2132028732;

    public static final int verification_exitpopup_back_button = 2132028733;

    public static final int verification_exitpopup_details = 2132028734;

    public static final int verification_exitpopup_exit_button = 2132028735;

    public static final int verification_exitpopup_exit_title = 2132028736;

    public static final int verification_face_title = 2132028737;

    public static final int verification_home_title = 2132028743;

    public static final int verification_info_skip_button = 2132028746;

    public static final int verification_redact_by_ID_title = 2132028752;

    public static final int verification_redact_by_Passport_title = 2132028753;

    public static final int verification_redact_by_driving_license_title = 2132028754;

    public static final int verification_redact_info = 2132028755;

    public static final int verification_redact_info_button = 2132028756;

    public static final int verification_redact_sensitive_information = 2132028757;

    public static final int verification_redact_sensitive_information_title = 2132028758;

    public static final int verification_scan_driver_license_back = 2132028760;

    public static final int verification_scan_driver_license_front = 2132028761;

    public static final int verification_scan_identity_card_back = 2132028762;

    public static final int verification_scan_identity_card_front = 2132028763;

    public static final int verification_scan_option_driver_license = 2132028764;

    public static final int verification_scan_option_identity_card = 2132028765;

    public static final int verification_scan_option_passport = 2132028766;

    public static final int verification_scan_option_visa = 2132028767;

    public static final int verification_scan_steps = 2132028768;

    public static final int verification_scan_take_photo = 2132028769;

    public static final int verification_state_not_supported_message = 2132028771;

    public static final int verification_state_selection_title = 2132028772;

    public static final int verification_submission_successful = 2132028775;

    public static final int verification_terms_popup_chekbox_title = 2132028776;

    public static final int verification_title = 2132028777;

    public static final int verification_uploaded_details = 2132028778;

    public static final int verification_uploaded_next = 2132028779;

    public static final int verification_uploaded_title = 2132028780;

    private string() {}
  }

  public static final class style {
    public static final int JumioIdentityProviderTheme = 2132083111;

    private style() {}
  }
}
