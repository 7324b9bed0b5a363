/*
 * Holds app-wide values as static fields: preference key names, language and font option names,
 * expansion file naming, database and table names, and mutable playback state such as play_url and
 * play_title that Player reads. The static helpers wrap the default SharedPreferences and get it
 * again from the given context on every call. Writes use commit(), which saves synchronously
 * before returning. Each reader has its own default: false for getBooleanValue, true for getPref,
 * YENI for getPrefText and 0 for getIntPref. Callers can therefore tell that a key is missing only
 * by comparing with that default.
 */
package com.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MAMConstant {

	public static String
			TR_MEANING = "tr",
			EN_MEANING = "en",
			ELMALILI = "elmali";

//=============	LATIN and KURAN CHECKBOXS	========================================================================================================
	public static String LATIN = "latin";
	public static String ARABIC = "arabic";
	public static String SUR_NAME = "name";
	/**
	 * Both lists start empty at class load and are static and mutable, so every caller sees the
	 * same contents.
	 */
	public static List<String> sureNo = new ArrayList<>();
	public static List<String> sureAdi = new ArrayList<>();
//=============	end of LATIN and KURAN CHECKBOXS	====================================================================================================

	public static int not_id = 1595;
	/**
	 * play_url is the preference key under which Player.stopPlayer saves the playback position,
	 * and play_title is the notification title; both stay null until something assigns them.
	 */
	public static String play_url, play_title;

	public static final long APK_OBB_FILE_LENGTH = 606733591L;
	/**
	 * Passed to the expansion zip lookup in Player.startPlayer and read once when building
	 * EXPANSION_FILE_NAME.
	 */
	public static int apk_version_code = 2;
	/**
	 * This is built once at class load. With 2 it is "main.2.com.rennovex.pro.obb/", the
	 * folder prefix for entries inside the zip. Changing apk_version_code later does not update
	 * it.
	 */
	public static String EXPANSION_FILE_NAME = "main." + apk_version_code + ".com.rennovex.pro.obb/";

	/**
	 * Returned by getPrefText when a key is missing; the PDF reader compares a saved page against
	 * it to decide whether to fall back to page 1.
	 */
	public final static String YENI = "yeni";
	public static String REPLAY_CHECKBOX = "REPLAY";
	public static String SAVED_LANG_TYPE = "l_type";

	public static final String SKU_NON_CONSUMABLE = "com.rennovex.pro.com_rennovex_pro_nc";

	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

    /**
     * Starts false at class load, whatever value is stored under ARE_ADS_REMOVED_NAME.
     */
    public static boolean areAdsRemoved= false;
	public static final String ARE_ADS_REMOVED_NAME = "areAdsRemoved";

	public static final int RC_REQUEST = 10515;

	//================== PDF READER ========================================================================
	public final static String ST_PDF_READER_FULL_SCREEN = "pdfReaderFullScreenName";
	//================== PDF READER ========================================================================

	//================== AUTO_PLAY NEXT ====================================================================
	public static String AUTOPLAYNEXT_CHECKBOX = "AUTOPLAYNEXT";
	//================ END OF AUTO PLAY NEXT ===============================================================

	//================= TV FONT SIZE AND TYPE ==============================================================
	public static final String TV_FONT_SIZE = "textViewFontSize";
	public static final String TV_FONT_TYPE = "selectedFontType";
	public static final String TV_BACKGROUND_TYPE = "selectedBackgroundType";

	public static final int TV_DEFAULT_FONT_SIZE = 30;
	//================ END OF TV FONT SIZE AND TYPE ===========================================================

	public static final String SCROLL_VIEW_POSITION_NAME = "scrollViewBeforePosition";

	//================= DATABASE OPERATION =====================================================================
	public static boolean dbExist = false;
	public static String DATABASE_NAME = "kkhqv1.png";
	public static String DATABASE_INTERNAL_PATH = null;
	public static String TABLE_NAME = "kkhq";
	public static String TABLE_ID = "ID";
	//================= END OF DATABASE OPERATIONS. =============================================================

	public static String ITALIAN = "ITALIAN", POLISH = "POLISH", GERMAN = "GERMAN", FRENCH = "FRENCH", RUSSIAN = "RUSSIAN", CHINESE = "CHINESE",
			PORTUGAL = "PORTUGAL", ALBENIAN = "ALBENIAN", BOSNIAN = "BOSNIAN", DUTCH = "DUTCH", SPANNISH = "SPANNISH", MALAY = "MALAY", INDONESIAN = "INDONESIAN", JAPANESE="JAPANESE", KOREAN = "KOREAN",
			PERSIAN = "PERSIAN", SWAHILI = "SWAHILI", FINNISH = "FINNISH", URDU = "URDU", AZERBAIJANI = "AZERBAIJANI";

	//boolean preference that defaults to false
	public static boolean getBooleanValue(String setPrefName, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getBoolean(setPrefName, false);
	}
	/**
	 * Writes the same kind of boolean value as putPref; only the readers differ, so which getter
	 * reads a key decides its default.
	 */
	public static void putBooleanValue(String setPrefName, boolean putValue, Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(setPrefName, putValue);
		editor.commit();
	}

	//=====	using this preferences for getting writing boolean type =====
	public static void putPref(String s, boolean setSwitch,Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(s, setSwitch);
		editor.commit();
	}


	public static boolean getPref(String key, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Unlike getBooleanValue, a missing key reads as true, so an option stored through putPref
		// is on until it is explicitly set false. The PDF reader's full-screen setting depends on
		// this.
		return preferences.getBoolean(key, true);
	}

	public static void putPrefText(String s, String setText, Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(s, setText);
		editor.commit();
	}

	public static String getPrefText(String key, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString(key, YENI);
	}

	public static void putIntPref(String key, int value, Context context) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt(key, value);
		// commit() writes to disk before returning, so a read made right after this call sees the
		// new value.
		editor.commit();
	}

	public static void removeKeyPref(String key, Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		// After removal, every getter falls back to its default for this key.
		editor.remove(key);
		editor.commit();
	}

	public static int getIntPref(String key, Context context) {
		// A missing key reads as 0.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
	}

	public static final int getColor(int id, Context context) {
		// ContextCompat.getColor is used on API 23 and later; older versions call
		// Resources.getColor(int) directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)	return ContextCompat.getColor(context, id);
		else return context.getResources().getColor(id);
	}

}
