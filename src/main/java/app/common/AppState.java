/*
 * Keeps launcher-wide state in public static fields that any class can read or write directly.
 * There is no locking or change notification, so the last writer wins. The fields are view
 * references that start null until some screen assigns them, mode and visibility flags that start
 * false, default weather and layout numbers, and fixed string keys for weather, icon, music-player
 * and window-visibility values. Because everything is static, the values last for the life of the
 * process and are lost when it ends.
 */
package app.common;

import android.Manifest;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import music.player.ShapeItem;
import notes.Note;
import quotes.ui.Quote;
import app.model.AppEntry;

public class AppState {

    /**
     * Has no initializer, so it is null until assigned; calling contains on it before then throws
     * a NullPointerException.
     */
    public static HashSet<String> hiddenItems;
    public static String backgroundType = "BACKGROUND";
    public static boolean shouldRefresh = false;
    /**
     * Holds Note objects, not views, and is null until a list is assigned.
     */
    public static ArrayList<Note> widgetViews=null;
    public static ArrayList<Quote> quoteItems = null;
    /**
     * These view fields keep their layouts reachable for the whole process until the field is
     * cleared or replaced.
     */
    public static RelativeLayout rootLayout = null;
    public static RelativeLayout dockLayout = null;
    public static RelativeLayout desktopLayout;
    public static RelativeLayout folderContainer;
    public static List<AppEntry> widgetList = null;
    public static View currentView;
    public static ArrayList<ShapeItem> shapeList = null;
    public static PagerState themeConfig = null;
    /**
     * This flag, the two below and isDarkThemeFlag are boxed Boolean, so they can be set to null,
     * and unboxing a null one in an if or with ! throws a NullPointerException.
     */
    public static Boolean weatherRefreshPending = false;
    public static Boolean networkCallPending = false;
    public static Boolean timeZoneChecked = false;

    public static String weatherApiKey = "YOUR_WEATHER_API_KEY";
    public static String defaultCity = "New York";
    public static String defaultCondition = "Clear";
    public static String defaultUnit = "C";
    public static int forecastDays = 7;
    public static int columnCount=5;
    public static int maxItems = 10;
    public static String lastRefreshTimestamp = "01-01-2019 10:10:40 AM";

    public static String cityPrefKey = "TEMP_CITY";
    public static String conditionPrefKey = "TEMP_CONDITION";
    public static String unitPrefKey = "TEMP_UNIT";
    public static String currentTempPrefKey = "TEMP_CURRENT";
    public static String minTempPrefKey = "TEMP_MIN";
    public static String maxTempPrefKey = "TEMP_MAX";
    public static String lastRefreshPrefKey = "TEMP_LAST_REFRESH_TIME";
    public static String lastNetworkCallPrefKey = "TEMP_LAST_NETW_CALL_TIME";
    public static String weatherChangedPrefKey = "IS_WEATHER_CHANGED";

    public static String iconImgWidthPrefKey = "ICON_IMG_WIDTH";
    public static int iconWidth = 80;
    public static String iconShapeWidthPrefKey = "ICON_SHAPE_WIDTH";
    public static int iconShapeWidth = 8;
    public static boolean hasAnimated = false;
    public static boolean isMenuOpen = false;
    public static String timeZoneKey = "TIME_ZONE";
    public static boolean isDragging = false;
    public static Boolean isDarkThemeFlag = false;

    public static String iconType = "ICON";
    public static String folderType = "FOLDER";
    public static long animDurationLong = 350;
    public static long animDurationShort = 200;
    public static boolean isSearchActive = false;
    public static boolean isEditMode = false;
    public static boolean isLocked = false;
    public static boolean isWidgetMode = false;
    public static boolean isSettingsOpen = false;
    /**
     * Only the array reference is final; because the array is public, any caller can still replace
     * its two elements.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //Music Player States
    public static String seekTimerKey="SEEK_TIMER";
    /**
     * These keys and the in-memory music flags below are separate fields, so setting a flag does
     * not change anything stored under its key.
     */
    public static String songIndexKey="SONG_INDEX";
    public static String songCompletedKey="IS_PLAY_SONG_COMPLETED";
    public static String songNameKey="TEMP_SONG_NAME";
    public static String artistNameKey="TEMP_ARTIST_NAME";
    public static String shuffleKey="IS_SHUFFLE_ON";
    public static String repeatKey="IS_REPEAT_ON";
    public static  boolean isRunningAnimation = false;
    public static String animationStatusKey = "ANIMATION_STATUS";
    /**
     * Every playback flag starts false until some caller sets it.
     */
    public static boolean isSongPlaying = false;
    public static boolean isSongCompleted = false;
    public static boolean isShuffleOn = false;
    public static boolean isRepeatOn = false;
    public static boolean isTimerRunning = false;
    public static boolean isQuoteShown = false;
    public static String quoteSeqKey = "QUOTES_SEQ_NO";
    public static String darkModeKey = "IS_DARK_MODE";

    public static boolean isTopBarVisible = false;
    public static boolean isBottomBarVisible = false;
    public static boolean isClockVisible = false;
    public static boolean isWeatherVisible = false;

    //Apps Related Keys
    public static String settingsWinVisibleKey = "IS_WIN_SETTING_VISIBLE";
    public static String userWinVisibleKey = "IS_WIN_USER_VISIBLE";
    public static String networkWinVisibleKey = "IS_WIN_NETWORK_VISIBLE";
    public static String pcWinVisibleKey = "IS_WIN_PC_VISIBLE";
    public static String themeWinVisibleKey = "IS_WIN_THEME_VISIBLE";
    public static String recycleBinWinVisibleKey = "IS_WIN_RECYCLEBIN_VISIBLE";

}
