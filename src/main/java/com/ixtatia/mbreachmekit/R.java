package com.ixtatia.mbreachmekit;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in = 2130772038;
        public static final int slide_in_left = 2130772041;
        public static final int slide_in_right = 2130772042;
        public static final int slide_in_up = 2130772043;
        public static final int slide_out = 2130772044;
        public static final int slide_out_down = 2130772045;
        public static final int slide_out_left = 2130772046;
        public static final int slide_out_right = 2130772047;

        private anim() {
        }
    }

    public static final class array {
        public static final int folders_options = 2130903046;

        private array() {
        }
    }

    public static final class color {
        public static final int delete_background_color = 2131099881;
        public static final int read_unread_background_color = 2131101120;
        public static final int recover_background_color = 2131101121;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottom_navigation_bar_height = 2131165299;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_attachment_details_item = 2131231072;
        public static final int bg_attachment_item = 2131231073;
        public static final int bg_attachment_view = 2131231074;
        public static final int bg_message_item = 2131231150;
        public static final int bg_message_unread = 2131231151;
        public static final int favorite_background = 2131231431;
        public static final int ic_attachment = 2131231565;
        public static final int ic_empty_inbox = 2131231770;
        public static final int ic_empty_notifications = 2131231771;
        public static final int ic_filter = 2131231803;
        public static final int ic_legal_2 = 2131231940;
        public static final int ic_message_not_loaded = 2131232004;
        public static final int ic_no_messages = 2131232052;
        public static final int ic_read = 2131232239;
        public static final int ic_unread = 2131232525;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottomSheetComposeView = 2131362204;
        public static final int bottom_navigation_bar = 2131362218;
        public static final int ch_messages = 2131362529;
        public static final int cl_message = 2131362773;
        public static final int cl_message_error = 2131362774;
        public static final int clear_selection = 2131362781;
        public static final int delete_message = 2131362985;
        public static final int delete_permanently = 2131362987;
        public static final int favorite = 2131363408;
        public static final int favorite_image = 2131363412;
        public static final int g_end = 2131363544;
        public static final int g_start = 2131363547;
        public static final int horizontal_barrier = 2131363692;
        public static final int im_attachment = 2131363749;
        public static final int ivActionButton = 2131363900;
        public static final int ivActionButton2 = 2131363901;
        public static final int ivBackBt = 2131363902;
        public static final int ivFilterAction = 2131363903;
        public static final int iv_delete = 2131363935;
        public static final int iv_read = 2131364000;
        public static final int main_layout = 2131364294;
        public static final int mark_message = 2131364315;
        public static final int menu_placeholder = 2131364393;
        public static final int pb_loading = 2131364714;
        public static final int zalridex_container = 2131364935;
        public static final int recover_message = 2131364942;
        public static final int rv_attachments_details = 2131365078;
        public static final int rv_messages = 2131365089;
        public static final int scrollView = 2131365127;
        public static final int sr_messages_list = 2131365392;
        public static final int spFolder = 2131365363;
        public static final int toolbar = 2131365708;
        public static final int top_bar_edit_mode_messages = 2131365762;
        public static final int top_bar_messages = 2131365763;
        public static final int tv_content = 2131365909;
        public static final int tv_sender = 2131366117;
        public static final int tv_time = 2131366172;
        public static final int tv_title = 2131366177;
        public static final int v_error_state = 2131366428;
        public static final int v_header = 2131366429;
        public static final int v_read = 2131366433;
        public static final int wv_content = 2131366816;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_message_detail = 2131558461;
        public static final int activity_zalridex = 2131558474;
        public static final int bottom_sheet_dialog = 2131558502;
        public static final int fragment_zalridex_inbox = 2131559071;
        public static final int item_inbox_header = 2131559596;
        public static final int item_inbox_message = 2131559597;
        public static final int zalridex_toolbar = 2131560042;
        public static final int simple_spinner_dropdown_item = 2131560533;
        public static final int spinner_layout = 2131560541;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_menu_inbox = 2131689472;
        public static final int bottom_navigation_menu_trash = 2131689473;

        private menu() {
        }
    }

    public static final class plurals {
        public static final int date_format__hour = 2131886080;
        public static final int date_format__minute = 2131886081;

        private plurals() {
        }
    }

    public static final class string {
        public static final int actions__apply = 2132017213;
        public static final int actions__back_to_homescreen = 2132017214;
        public static final int actions__cancel = 2132017215;
        public static final int actions__delete = 2132017216;
        public static final int actions__delete_message = 2132017217;
        public static final int actions__delete_messages = 2132017218;
        public static final int actions__delete_permanently = 2132017219;
        public static final int actions__done = 2132017220;
        public static final int actions__favorite = 2132017221;
        public static final int actions__mark_as_read = 2132017222;
        public static final int actions__mark_as_unread = 2132017223;
        public static final int actions__read = 2132017224;
        public static final int actions__recover_messages = 2132017225;
        public static final int actions__reload = 2132017226;
        public static final int actions__reload_message = 2132017227;
        public static final int actions__reset = 2132017228;
        public static final int actions__retry = 2132017229;
        public static final int actions__select = 2132017230;
        public static final int actions__select_all = 2132017231;
        public static final int actions__undo = 2132017232;
        public static final int actions__unfavorite = 2132017233;
        public static final int actions__unread = 2132017234;
        public static final int app_name = 2132017275;
        public static final int confirmation_messages__delete_selected_message = 2132017590;
        public static final int confirmation_messages__delete_selected_messages = 2132017591;
        public static final int date_format__now = 2132017626;
        public static final int edit_mode__moved__messages = 2132017801;
        public static final int edit_mode__moving_messages = 2132017802;
        public static final int edit_mode__selected_messages_count = 2132017803;
        public static final int empty_states__check_connection_or_try_again = 2132017804;
        public static final int empty_states__check_network_connection = 2132017805;
        public static final int empty_states__folder_is_empty = 2132017806;
        public static final int empty_states__inbox_empty_description_mobile = 2132017807;
        public static final int empty_states__new_messages_will_appear = 2132017808;
        public static final int empty_states__no_matching_results = 2132017809;
        public static final int empty_states__no_new_messages = 2132017810;
        public static final int empty_states__try_adjusting_filters_or_search = 2132017811;
        public static final int error_messages__action_not_possible = 2132017829;
        public static final int error_messages__alert_dismiss_warning = 2132017830;
        public static final int error_messages__attachment_not_downloaded = 2132017831;
        public static final int error_messages__delete_selected_messages = 2132017832;
        public static final int error_messages__mark_message_favorite = 2132017833;
        public static final int error_messages__mark_message_read = 2132017834;
        public static final int error_messages__mark_message_unread = 2132017835;
        public static final int error_messages__message_not_deleted = 2132017836;
        public static final int error_messages__message_not_loading = 2132017837;
        public static final int error_messages__message_wrong_deeplink = 2132017838;
        public static final int error_messages__no_internet_connection = 2132017839;
        public static final int error_messages__reload_message = 2132017840;
        public static final int error_messages__select_a_message = 2132017841;
        public static final int error_messages__something_went_wrong = 2132017842;
        public static final int error_messages__trouble_showing_content = 2132017843;
        public static final int filters__options__favorites = 2132017917;
        public static final int filters__options__with_attachments = 2132017918;
        public static final int filters__title = 2132017919;
        public static final int folders__inbox__title = 2132017941;
        public static final int folders__inbox__title_with_count = 2132017942;
        public static final int folders__trash__title = 2132017943;
        public static final int folders__trash__title_with_count = 2132017944;
        public static final int inbox__legal_information = 2132018128;
        public static final int inbox_filter__subtitle = 2132018129;
        public static final int list_grouping__title__last_month = 2132018227;
        public static final int list_grouping__title__latest = 2132018228;
        public static final int message__error_attachment_load = 2132018395;
        public static final int message__error_partial_download = 2132018396;
        public static final int message__moved_confirmation = 2132018397;
        public static final int message_headers__at = 2132018398;
        public static final int message_headers__date = 2132018399;
        public static final int message_headers__from = 2132018400;
        public static final int newline = 2132027746;
        public static final int place_holders__search_message = 2132027824;
        public static final int success_messages__bulk_messages_deleted = 2132028521;
        public static final int success_messages__message_deleted = 2132028522;
        public static final int success_messages__response_sent = 2132028523;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomNavViewStyle = 2132082991;
        public static final int CustomBottomSheetDialog = 2132083009;
        public static final int PopupAnimation = 2132083261;
        public static final int ZalriDexTheme = 2132083295;

        private style() {
        }
    }

    public static final class xml {
        public static final int paths = 2132213768;

        private xml() {
        }
    }
}
