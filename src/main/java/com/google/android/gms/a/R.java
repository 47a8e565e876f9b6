package com.google.android.gms.a;

public final class R
{
	/**
	 * Int resource ids. Fields given their value in the declaration are compile-time constants, so
	 * classes that read them copy the value in when compiled and only see a change after they are
	 * recompiled.
	 */
	public static final class string
	{
		public static final int common_google_play_services_enable_button;
		public static final int common_google_play_services_enable_text;
		public static final int common_google_play_services_enable_title;
		public static final int common_google_play_services_install_button;
		public static final int common_google_play_services_install_text;
		public static final int common_google_play_services_install_title;
		public static final int common_google_play_services_notification_channel_name;
		public static final int common_google_play_services_notification_ticker;
		public static final int common_google_play_services_unsupported_text;
		public static final int common_google_play_services_update_button;
		public static final int common_google_play_services_update_text;
		public static final int common_google_play_services_update_title;
		public static final int common_google_play_services_updating_text;
		public static final int common_google_play_services_wear_update_text;
		public static final int common_open_on_phone;
		public static final int common_signin_button_text = 2131558465;
		public static final int common_signin_button_text_long = 2131558466;

		/**
		 * Fields assigned here are not compile-time constants and are read when this class is
		 * initialized, so a new value reaches other classes without recompiling them. Each blank
		 * final field must be assigned exactly once in this block, or the class will not compile.
		 */
		static
		{
			common_google_play_services_enable_button = 2131558449;
			common_google_play_services_enable_text = 2131558450;
			common_google_play_services_enable_title = 2131558451;
			common_google_play_services_install_button = 2131558452;
			common_google_play_services_install_text = 2131558453;
			common_google_play_services_install_title = 2131558454;
			common_google_play_services_notification_channel_name = 2131558455;
			common_google_play_services_notification_ticker = 2131558456;
			common_google_play_services_unsupported_text = 2131558458;
			common_google_play_services_update_button = 2131558459;
			common_google_play_services_update_text = 2131558460;
			common_google_play_services_update_title = 2131558461;
			common_google_play_services_updating_text = 2131558462;
			common_google_play_services_wear_update_text = 2131558463;
			common_open_on_phone = 2131558464;
		}
	}

	/**
	 * Same split as above: only common_full_open_on_phone is set in the static block. The other
	 * fields are compile-time constants.
	 */
	public static final class drawable
	{
		public static final int common_full_open_on_phone;
		public static final int common_google_signin_btn_icon_dark = 2131165287;
		public static final int common_google_signin_btn_icon_dark_focused = 2131165288;
		public static final int common_google_signin_btn_icon_dark_normal = 2131165289;
		public static final int common_google_signin_btn_icon_dark_normal_background = 2131165290;
		public static final int common_google_signin_btn_icon_disabled = 2131165291;
		public static final int common_google_signin_btn_icon_light = 2131165292;
		public static final int common_google_signin_btn_icon_light_focused = 2131165293;
		public static final int common_google_signin_btn_icon_light_normal = 2131165294;
		public static final int common_google_signin_btn_icon_light_normal_background = 2131165295;
		public static final int common_google_signin_btn_text_dark = 2131165296;
		public static final int common_google_signin_btn_text_dark_focused = 2131165297;
		public static final int common_google_signin_btn_text_dark_normal = 2131165298;
		public static final int common_google_signin_btn_text_dark_normal_background = 2131165299;
		public static final int common_google_signin_btn_text_disabled = 2131165300;
		public static final int common_google_signin_btn_text_light = 2131165301;
		public static final int common_google_signin_btn_text_light_focused = 2131165302;
		public static final int common_google_signin_btn_text_light_normal = 2131165303;
		public static final int common_google_signin_btn_text_light_normal_background = 2131165304;
		public static final int googleg_disabled_color_18 = 2131165318;
		public static final int googleg_standard_color_18 = 2131165319;

		static
		{
			common_full_open_on_phone = 2131165286;
		}
	}
}
