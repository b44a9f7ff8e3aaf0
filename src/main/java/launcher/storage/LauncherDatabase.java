/*
 * Persists a launcher's state in one SQLite database: desktop tiles and their folder contents,
 * hidden and locked apps, a recently used list, widget ids, home-screen shortcuts, three app
 * strips, notes, wallpapers and a seeded list of quotes. A caller builds it with a Context, calls
 * open() to get the writable handle kept in the shared db field, and calls close() when done;
 * every other method dereferences fields that stay null until open() runs. The nested
 * DatabaseHelper creates the thirteen tables and inserts the seed rows on first open, and on any
 * version change it drops all of them and runs creation again. Writes use ContentValues with
 * insert and update, a compiled bound statement, or multi-row INSERT strings whose values pass
 * through DatabaseUtils.sqlEscapeString. replaceAppInfo rewrites the whole tile layout and the
 * folder rows in one pass, then seeds the recently used list from that layout when the list is
 * empty.
 */
package launcher.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import app.model.AppEntry;

import app.common.AppState;
import app.common.LauncherUtils;

import app.folder.ui.AppInfo;

import app.lock.model.LockItem;

import notes.Note;

import quotes.ui.Quote;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * One instance wraps one helper and one connection, which open() replaces on each call. Several
 * column constants in different tables share the same SQL name (APP_NAME, PACKAGE_NAME,
 * COL_ACTIVITY_NAME, SEQ_NO, FOLDER_ID), and some raw queries below spell those names out
 * literally, so renaming a constant alone does not rename every reference to its column.
 */
public class LauncherDatabase
{

	/**
	 * Holds the member apps of every folder tile, one row per app, keyed by the folder's id and
	 * ordered inside a folder by SEQ_NO. The folder tile itself is a row of TAB_APP_INFO that
	 * carries the same id in its FOLDER_ID column.
	 */
	public static final String TABLE_APP_FOLDER = "TAB_APP_FOLDER";
	/**
	 * Holds AppState.iconType or AppState.folderType for each tile.
	 */
	public static final String col_obj_Type = "TILE_TYPE";
	public static final String col_package_name = "PACKAGE_NAME";
	public static final String col_activity_Name = "COL_ACTIVITY_NAME";
	public static final String col_app_name = "APP_NAME";
	/**
	 * Position of an app inside its folder. saveFolderContents writes 0, 1, 2 … in list order,
	 * createFolder writes 0 for the first member, and loadFolderApps sorts by this column in
	 * ascending order.
	 */
	public static final String col_folder_seq_no = "SEQ_NO";
	/**
	 * Links a member row to its folder tile: it holds the same string as TAB_APP_INFO's FOLDER_ID
	 * (col_tile_id, which has the same SQL name), and createFolder fills it with a random UUID.
	 */
	public static final String col_folder_id = "FOLDER_ID";

	/**
	 * The table has no key or uniqueness constraint, so nothing stops the same app from being
	 * stored twice in a folder. In SQLite a VARCHAR2(n) column gets text affinity and its length
	 * is not enforced.
	 */
	private static final String DATABASE_CREATE_TABLE_APP_FOLDER = "CREATE TABLE [" + TABLE_APP_FOLDER + "]([" + col_folder_id + "] VARCHAR2(200),["
			+ col_folder_seq_no + "] INTEGER, [" + col_app_name + "] VARCHAR2(200), [" + col_package_name + "] VARCHAR2(200), [" + col_activity_Name
			+ "] VARCHAR2(400));";

	/**
	 * Declared VARCHAR2, so SQLite keeps positions with text affinity: the seed value 0 is stored
	 * as the text '0'. That is why updateHomescreenAppPos and deleteHomescreenAppByPos take
	 * positions as strings and why loadHomescreenApps reads this column with getString.
	 */
	public static final String col_home_app_pos = "APP_POS";

	/****************** Table : Hidden apps *************************/

	public static final String col_hidden_apps_vis = "COL_HIDDEN_APP_NAME";
	/**
	 * loadHiddenApps joins this column and the activity column into an activity##package key.
	 * deleteHiddenApp matches on this column alone, so every hidden row of a package is removed
	 * together.
	 */
	public static final String col_hidden_apps_packagename = "COL_HIDDEN_APPS_PACKG";
	public static final String col_hidden_apps_activityname = "COL_HIDDEN_APPS_ACTIVITY";

	/****************** Table : Homescreen apps *************************/

	public static final String col_home_app_name = "APP_NAME";
	/**
	 * Has the same SQL name as col_package_name. deleteHomescreenAppByPackage matches on this
	 * column.
	 */
	public static final String col_home_app_package = "PACKAGE_NAME";
	/**
	 * Tile number, counted from 1. The seed rows use 1 to 11, saveHomescreenApps renumbers from 1
	 * in list order, and loadHomescreenApps sorts by this column.
	 */
	public static final String col_home_seq_no = "TILE_NO";

	/**
	 * One row per home-screen shortcut, with its tile number, name, package and text position. The
	 * table stores no activity name.
	 */
	private static final String TABLE_HOMESCREEN_APP_INFO="TAB_HOMESCREEN_APP_INFO";

	/****************** Table : Quotes ********************/

	public static final String TABLE_QUOTES = "TAB_QUOTES";

	/**
	 * The seed rows number the quotes 1 to 200, and loadQuotes returns them in ascending order of
	 * this column.
	 */
	public static final String col_quotes_seq = "QUOTES_SEQ";
	public static final String col_quotes_author = "QUOTES_AUTHOR";
	public static final String col_quotes_data = "QUOTES_DATA";

	/**
	 * One row per hidden app, numbered by AUTOINCREMENT. Rows are written by saveHiddenApps and
	 * removed by clearHiddenApps or deleteHiddenApp.
	 */
	public final static String TABLE_HIDDEN_APPS = "TAB_HIDDEN_APPS";
	private static final String TABLE_NOTES = "TAB_NOTES";

	/**
	 * INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns each new note the next number and does
	 * not reuse the number of a deleted note. saveNote passes -1 for a note that has no number
	 * yet.
	 */
	private static final String col_notes_seq = "NOTES_SEQ";
	private static final String col_notes_title = "NOTES_TITLE";
	private static final String col_notes_data = "NOTES_DATA";

	/**
	 * Same layout as the hidden apps table, with its own AUTOINCREMENT sequence. loadLockedApps
	 * reads it into activity##package keys.
	 */
	public static final String TABLE_LOCKED_APPS = "TAB_LOCKED_APPS";

	/**
	 * Has the same SQL name as col_hidden_apps_vis. The two columns are in different tables, so
	 * they do not clash, and each holds the app's display name.
	 */
	public static final String col_locked_apps_vis = "COL_HIDDEN_APP_NAME";
	public static final String col_locked_apps_packagename = "COL_ALL_APPS_PACKG";
	public static final String col_locked_apps_activityname = "COL_ALL_APPS_ACTIVITY";

	/**
	 * The three strip tables below share one layout built from the col_generic_* names. Each has
	 * its own insert, delete and load method, and those methods differ only in the table they
	 * touch.
	 */
	public static final String TABLE_LIFE_AT_GLANCE_APPS = "TAB_LIFE_AT_GLANCE_APPS";
	public static final String TABLE_PLAY_AND_EXPLORE_APPS = "TAB_PLAY_AND_EXPLORE_APPS";
	public static final String TABLE_QUICK_APPS = "TAB_QUICK_APPS";
	/**
	 * The seed rows number the first strip's apps 1 to 5. The insert methods here leave this
	 * column out, so their rows hold NULL. The load methods issue no ORDER BY and do not read this
	 * column.
	 */
	public static final String col_generic_apps_seq = "SEQ_NO";
	public static final String col_generic_apps_app_name = "APP_NAME";
	/**
	 * Declared UNIQUE in each strip table, so a package appears at most once per strip, and a
	 * second insert of the same package fails inside SQLiteDatabase.insert.
	 */
	public static final String col_generic_apps_pkg_name = "PACKAGE_NAME";

	public static final String col_generic_apps_activity_name = "COL_ACTIVITY_NAME";
	/**
	 * Context kept from the constructor and used only by open() to build the helper. The methods
	 * that take their own Context parameter shadow this field.
	 */
	private final Context context;

	/**
	 * Created anew by each open() call and used by close(). It is null before the first open().
	 */
	private DatabaseHelper DBHelper;
	/**
	 * Writable connection obtained in open(). Every query and write method in this class goes
	 * through it.
	 */
	private SQLiteDatabase db;

	/**
	 * File name handed to SQLiteOpenHelper, which creates the file in the app's database directory
	 * when it is first needed.
	 */
	private static final String DATABASE_NAME = "com_lw_computerlauncher.db";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on devices that already hold a
	 * database, and onUpgrade here drops every table and reseeds, so all stored user data is lost.
	 * Lowering it reaches SQLiteOpenHelper's default onDowngrade, which throws.
	 */
	public final static int DATABASE_VERSION = 145;

	/****************** Table : App Information *************************/

	private static final String TABLE_APP_INFO = "TAB_APP_INFO";

	/**
	 * Position of a tile in the desktop layout. replaceAppInfo writes 0-based list indexes, and
	 * createFolder, replaceFolderWithApp and updateAppInfo find their row by this value.
	 */
	public static final String col_icon_seq_no = "ICON_NO";
	/**
	 * Has the same SQL name, FOLDER_ID, as col_folder_id. In TAB_APP_INFO it holds the folder's id
	 * for folder tiles and an empty string for app tiles, as written by replaceAppInfo and
	 * replaceFolderWithApp.
	 */
	public static final String col_tile_id = "FOLDER_ID";	
	
	/**
	 * For an app tile this is the app's label. For a folder tile it is the folder's name set by
	 * renameFolder, or AppState.folderType right after createFolder.
	 */
	public static final String col_qa_app_name = "APP_NAME";
	public static final String col_qa_package_name = "PACKAGE_NAME";
	
	public static final String col_qa_activity_name = "COL_ACTIVITY_NAME";


	/**
	 * One row per desktop tile. The table has no key, so uniqueness of ICON_NO depends on
	 * replaceAppInfo clearing the table before it writes the layout again.
	 */
	private static final String DATABASE_CREATE_TABLE_APP_INFO = "CREATE TABLE [" + TABLE_APP_INFO + "] ([" + col_icon_seq_no + "] Integer,[" + col_qa_app_name + "] VARCHAR2(200), ["
			+ col_qa_package_name + "] VARCHAR2(200), [" + col_qa_activity_name + "] VARCHAR2(400)," + "[" + col_obj_Type + "] VARCHAR2(200)," + "["
			+ col_tile_id + "] VARCHAR2(200)" + ");";

	/**
	 * AUTOINCREMENT row number of a hidden app. It is not part of any query in this class.
	 */
	public static final String col_hidden_apps_seq = "COL_HIDDEN_APPS_SEQ";

	/**
	 * A DELETE on this table does not reset its AUTOINCREMENT counter, so numbering keeps rising
	 * after clearHiddenApps.
	 */
	private static final String DATABASE_CREATE_TABLE_HIDDEN_APPS = "CREATE TABLE [" + TABLE_HIDDEN_APPS + "] ([" + col_hidden_apps_seq
			+ "] INTEGER PRIMARY KEY AUTOINCREMENT, [" + col_hidden_apps_vis + "] VARCHAR2(200)," + "[" + col_hidden_apps_packagename + "] VARCHAR2(200)," + "["
			+ col_hidden_apps_activityname + "] VARCHAR2(200)" + ");";

	/**
	 * AUTOINCREMENT row number of a locked app. Like the hidden apps number, no query in this
	 * class reads it.
	 */
	public static final String col_locked_apps_seq = "COL_LOCKED_APPS_SEQ";

	private static final String DATABASE_CREATE_TABLE_LOCKED_APPS = "CREATE TABLE [" + TABLE_LOCKED_APPS + "] (["
			+ col_locked_apps_seq + "] INTEGER PRIMARY KEY AUTOINCREMENT, [" + col_locked_apps_vis + "] VARCHAR2(200)," + "[" + col_locked_apps_packagename
			+ "] VARCHAR2(200)," + "[" + col_locked_apps_activityname + "] VARCHAR2(200)" + ");";

	/**
	 * saveRecentUsed fills this table with up to eight rows, and addRecentUsed rewrites it with
	 * the latest app first.
	 */
	private static final String TABLE_NAME_TEN_RECENT_USED = "RECENT_USED";

	/**
	 * These private column names repeat the SQL names of the generic strip columns. The raw SELECT
	 * in saveRecentUsed spells the same names literally, so the constants and that query must stay
	 * in step.
	 */
	private static final String COL_SEQ_NO = "SEQ_NO";
	private static final String COL_APP_NAME = "APP_NAME";
	private static final String COL_PACKAGE_NAME = "PACKAGE_NAME";
	private static final String COL_ACTIVITY_NAME = "COL_ACTIVITY_NAME";

	/**
	 * SEQ_NO is a plain INTEGER with no key. saveRecentUsed writes each app's layout index into
	 * it, and addRecentUsed writes 0, 1, 2 … in list order.
	 */
	private static final String DATABASE_CREATE_TABLE_RECENT_USED = "CREATE TABLE [" + TABLE_NAME_TEN_RECENT_USED + "] ([" + COL_SEQ_NO
			+ "] INTEGER, [" + COL_APP_NAME + "] VARCHAR2(200)," + " [" + COL_PACKAGE_NAME + "] VARCHAR2(200), [" + COL_ACTIVITY_NAME
			+ "] VARCHAR2(200) );";

	// ===============Homescreen Apps=========================

	private static final String DATABASE_CREATE_TABLE_HOMESCREEN_APP_INFO = "CREATE TABLE [" + TABLE_HOMESCREEN_APP_INFO + "] ([" + col_home_seq_no
			+ "] Integer," + "[" + col_home_app_name + "] VARCHAR2(200)," + "[" + col_home_app_package + "] VARCHAR2(200),[" + col_home_app_pos
			+ "] VARCHAR2(200));";

	/**
	 * The UNIQUE constraint on the package column makes a repeated insertLifeAtGlanceApp for the
	 * same package fail. SQLiteDatabase.insert reports that failure by returning -1 rather than
	 * throwing, and the result is ignored.
	 */
	private static final String CREATE_TABLE_LIFE_AT_GLANCE_APPS = "CREATE TABLE [" + TABLE_LIFE_AT_GLANCE_APPS + "] (" + "[" + col_generic_apps_seq
			+ "] INTEGER, " + "[" + col_generic_apps_app_name + "] VARCHAR2(200), " + "[" + col_generic_apps_pkg_name + "] VARCHAR2(200) UNIQUE, " + "["
			+ col_generic_apps_activity_name + "] VARCHAR2(200) " + ");";

	/**
	 * Same layout and UNIQUE package rule as the first strip table.
	 */
	private static final String CREATE_TABLE_PLAY_AND_EXPLORE_APPS = "CREATE TABLE [" + TABLE_PLAY_AND_EXPLORE_APPS + "] (" + "[" + col_generic_apps_seq
			+ "] INTEGER, " + "[" + col_generic_apps_app_name + "] VARCHAR2(200), " + "[" + col_generic_apps_pkg_name + "] VARCHAR2(200) UNIQUE, " + "["
			+ col_generic_apps_activity_name + "] VARCHAR2(200) " + ");";

	/**
	 * Same layout and UNIQUE package rule as the first strip table.
	 */
	private static final String CREATE_TABLE_QUICK_APPS = "CREATE TABLE [" + TABLE_QUICK_APPS + "] (" + "[" + col_generic_apps_seq + "] INTEGER, " + "["
			+ col_generic_apps_app_name + "] VARCHAR2(200), " + "[" + col_generic_apps_pkg_name + "] VARCHAR2(200) UNIQUE, " + "["
			+ col_generic_apps_activity_name + "] VARCHAR2(200) " + ");";

	// ===========================Widgets================================
	public static final String TABLE_WIDGET_INFO="TAB_WIDGET";
	/**
	 * Declared VARCHAR2, so the integer ids written by insertWidgetId are stored as text; id 42
	 * becomes '42'. deleteWidget therefore compares against a quoted literal, and both load paths
	 * use getInt to turn the text back into an integer.
	 */
	public static final String col_widget_id="COL_WIDGET_ID";
	
	/**
	 * insertWidgetId writes only the widget id, so SEQ_NO stays NULL for the rows it adds.
	 */
	private static final String DATABASE_CREATE_TABLE_WIDGET_INFO = "CREATE TABLE [" + TABLE_WIDGET_INFO + "] ([" + COL_SEQ_NO + "] Integer,[" + col_widget_id + "] VARCHAR2(400)) ;";
	
	// ===============Wallpaper Apps=========================

	private static final String TABLE_NAME_WALLPAPER = "TAB_WALLPAPER";

	private static final String col_wallpaper_seq = "SEQ_NO";
	private static final String col_wallpaper_id = "WALLPAPER_NO";
	/**
	 * Lock flag kept as text. All seed rows set it to 'NO'.
	 */
	private static final String col_wallpaper_lock_status = "IS_WALLPAPER_LOCKED";

	/**
	 * SEQ_NO is an AUTOINCREMENT key, so the seed rows, which leave it out, are numbered by
	 * SQLite.
	 */
	private static final String DATABASE_CREATE_TABLE_WALLPAPER = "CREATE TABLE [" + TABLE_NAME_WALLPAPER + "](" + "[" + col_wallpaper_seq
			+ "] INTEGER PRIMARY KEY AUTOINCREMENT," + "[" + col_wallpaper_id + "] INTEGER," + "[" + col_wallpaper_lock_status + "] VARCHAR2(200) );";

	/**
	 * Note title and body, both with text affinity. The 400 in the body's declared type is not
	 * enforced by SQLite.
	 */
	private static final String DATABASE_CREATE_TABLE_NOTES = "CREATE TABLE [" + TABLE_NOTES + "] ([" + col_notes_seq + "] INTEGER PRIMARY KEY AUTOINCREMENT, " + "["
			+ col_notes_title + "] VARCHAR2(200), " + "[" + col_notes_data + "] VARCHAR2(400) );";

	/**
	 * QUOTES_SEQ has no key constraint. Its values come only from the seed rows.
	 */
	private static final String DATABASE_CREATE_TABLE_QUOTES = "CREATE TABLE [" + TABLE_QUOTES + "] (" + "[" + col_quotes_seq + "] Integer,[" + col_quotes_author
			+ "] VARCHAR2(200), " + "[" + col_quotes_data + "] VARCHAR2(400)" + ");";
	/**
	 * Forty seed rows with WALLPAPER_NO 1 to 40, each unlocked with 'NO'. Because SEQ_NO is left
	 * to AUTOINCREMENT, a fresh table numbers them 1 to 40 in array order.
	 */
	private static final String[] INSERT_WALLPAPERS = {
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');",

			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');",

			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');",

			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');",
			"insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');",
	};

	/**
	 * Five seed rows for the first strip, numbered 1 to 5, each with an empty activity name.
	 * loadLifeAtGlanceApps returns that empty string as the activity for these rows.
	 */
	private static final String[] INSERT_LIFE_AT_GLANCE_APPS = { "insert into TAB_LIFE_AT_GLANCE_APPS(SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) values(1,'Maps','com.google.android.apps.maps', '');",
			"insert into TAB_LIFE_AT_GLANCE_APPS(SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) values(2,'Chrome','com.android.chrome', '');",
			"insert into TAB_LIFE_AT_GLANCE_APPS(SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) values(3,'Gmail','com.google.android.gm', '');",
			"insert into TAB_LIFE_AT_GLANCE_APPS(SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) values(4,'Photos','com.google.android.apps.photos', '');",
			"insert into TAB_LIFE_AT_GLANCE_APPS(SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) values(5,'Play Store','com.android.vending', '');",
	};

	/**
	 * Eleven seed rows with TILE_NO 1 to 11 and APP_POS 0 to 10, so on a fresh database each
	 * position equals its tile number minus one. The positions are written unquoted but are stored
	 * as text because of the column's affinity.
	 */
	private static final String[] INSERT_HOMESCREEN_APPS = { "insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(1,'User','com.lw.user',0);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(2,'This_PC','com.lw.desktop',1);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(3,'Recycle Bin','com.lw.recyclerbin',2);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(4,'Theme','com.lw.theme',3);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(5,'Settings','com.lw.launchersetting',4);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(6,'Network','com.lw.network',5);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(7,'Maps','com.google.android.apps.maps',6);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(8,'Youtube','com.google.android.youtube',7);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(9,'Google','com.google.android.googlequicksearchbox',8);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(10,'Gmail','com.google.android.gm',9);",
			"insert into TAB_HOMESCREEN_APP_INFO(TILE_NO,APP_NAME,PACKAGE_NAME,APP_POS) values(11,'Play Store','com.android.vending',10);",

	};

	/**
	 * Two hundred seed quotes numbered 1 to 200. Each text avoids the plain apostrophe, which
	 * would end the SQL string literal, and uses a backtick or a typographic apostrophe instead.
	 */
	private static final String[] INSERT_HOMESCREEN_QUOTES = { "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(1,'Albert Einstein','I am thankful to all who said no to me. It is because of them that I’m doing it myself.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(2,'A. P. J. Abdul Kalam','We should not give up and we should not allow the problem to defeat us.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(3,'William Shakespeare','Love all, trust a few, do wrong to none.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(4,'Swami Vivekananda','You cannot believe in God until you believe in yourself.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(5,'Oscar Wilde','Anyone who lives within their means suffers from a lack of imagination.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(6,'Aristotle','It is during our darkest moments that we must focus to see the light.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(7,'Napoleon Hill','Our only limitations are those we set up in our own minds.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(8,'Abraham Lincoln','All that I am, or hope to be, I owe to my angel mother.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(9,'Plato','Human behavior flows from three main sources: desire, emotion, and knowledge.');",
			"insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(10,'Buddha','Health is the greatest gift, contentment the greatest wealth, faithfulness the best relationship.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(11,'Thomas Edison','Your worth consists in what you are and not in what you have.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(12,'Nelson Mandela','Education is the most powerful weapon which you can use to change the world.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(13,'Albert Einstein','Look deep into nature, and then you will understand everything better.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(14,'Henry Ford','Failure is simply the opportunity to begin again, this time more intelligently.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(15,'Martin Luther King Jr','Forgiveness is not an occasional act; it is a constant attitude.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(16,'A. P. J. Abdul Kalam','Let us sacrifice our today so that our children can have a better tomorrow.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(17,'William Shakespeare','A fool thinks himself to be wise, but a wise man knows himself to be a fool.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(18,'Napoleon Hill','Effort only fully releases its reward after a person refuses to quit.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(19,'Swami Vivekananda','Arise! Awake! and stop not until the goal is reached.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(20,'Abraham Lincoln','Most folks are as happy as they make up their minds to be.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(21,'Buddha','Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(22,'Nelson Mandela','After climbing a great hill, one only finds that there are many more hills to climb.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(23,'Albert Einstein','Life is like riding a bicycle. To keep your balance, you must keep moving.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(24,'Aristotle','It is the mark of an educated mind to be able to entertain a thought without accepting it.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(25,'Mother Teresa','God doesn’t require us to succeed, he only requires that you try.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(26,'Henry Ford','Thinking is the hardest work there is, which is probably the reason why so few engage in it.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(27,'Plato','Opinion is the medium between knowledge and ignorance.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(28,'Oscar Wilde','Always forgive your enemies; nothing annoys them so much.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(29,'Napoleon Hill','The starting point of all achievement is desire');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(30,'Abraham Lincoln','I am a slow walker, but I never walk back.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(31,'Thomas Edison','Just because something does not do what you planned it to do does not mean it is useless');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(32,'Nelson Mandela','As long as poverty, injustice and gross inequality persist in our world, none of us can truly rest.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(33,'William Shakespeare','God has given you one face, and you make yourself another.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(34,'Albert Einstein','Try not to become a man of success, but rather try to become a man of value.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(35,'Henry Ford','Obstacles are those frightful things you see when you take your eyes off your goal.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(36,'Martin Luther King Jr','We must accept finite disappointment but never lose infinite hope.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(37,'A. P. J. Abdul Kalam','You have to dream before your dreams can come true.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(38,'Swami Vivekananda','In one word, this ideal is that you are divine.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(39,'Napoleon Hill','If you can`t do great things, do small things in a great way.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(40,'Abraham Lincoln','Be sure you put your feet in the right place, then stand firm.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(41,'Buddha','You will not be punished for your anger, you will be punished by your anger.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(42,'Nelson Mandela','There is no passion to be found playing small - in settling for a life that is less than the one you are capable of living.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(43,'Albert Einstein','Pure mathematics is, in its way, the poetry of logical ideas.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(44,'Aristotle','Education is an ornament in prosperity and a refuge in adversity.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(45,'Thomas Edison','Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(46,'Henry Ford','Most people spend more time and energy going around problems than in trying to solve them.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(47,'Oscar Wilde','You can never be overdressed or overeducated.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(48,'Plato','Love is a serious mental disease.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(49,'Mother Teresa','Do not wait for leaders; do it alone, person to person.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(50,'A. P. J. Abdul Kalam','To become unique the challenge is to fight the hardest battle which anyone can imagine until you reach your destination.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(51,'William Shakespeare','Suspicion always haunts the guilty mind.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(52,'Napoleon Hill','The man who does more than he is paid for will soon be paid for more than he does.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(53,'Swami Vivekananda','Where can we go to find God if we cannot see Him in our own hearts and in every living being.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(54,'Abraham Lincoln','Give me six hours to chop down a tree and I will spend the first four sharpening the axe.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(55,'Buddha','Those who are free of resentful thoughts surely find peace.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(56,'Thomas Edison','If we did all the things we are capable of, we would literally astound ourselves.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(57,'Nelson Mandela','There is nothing like returning to a place that remains unchanged to find the ways in which you yourself have altered.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(58,'Albert Einstein','Anyone who has never made a mistake has never tried anything new.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(59,'Aristotle','Wishing to be friends is quick work, but friendship is a slow ripening fruit.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(60,'Oscar Wilde','Every saint has a past, and every sinner has a future.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(61,'Henry Ford','There is no man living that can not do more than he thinks he can.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(62,'Plato','No evil can happen to a good man, either in life or after death.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(63,'Martin Luther King Jr','You don’t need to see the whole staircase, just take the first step.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(64,'William Shakespeare','We know what we are, but know not what we may be.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(65,'Mahatma Gandhi','You must be the change you wish to see in the world.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(66,'Albert Einstein','If you want to live a happy life, tie it to a goal, not to people or things.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(67,'Mother Teresa','I alone cannot change the world, but I can cast a stone across the water to create many ripples.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(68,'Walt Whitman','Keep your face always toward the sunshine and shadows will fall behind you.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(69,'Thomas Edison','Many of life`s failures are people who did not realize how close they were to success when they gave up.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(70,'A. P. J. Abdul Kalam','If you want to shine like a sun, first burn like a sun.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(71,'Mahatma Gandhi','In a gentle way, you can shake the world.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(72,'Stephen King','The scariest moment is always just before you start.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(73,'Oscar Wilde','Experience is simply the name we give our mistakes.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(74,'Napoleon Hill','If you do not conquer self, you will be conquered by self.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(75,'Jim Rohn','You cannot change your destination overnight, but you can change your direction overnight.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(76,'Aristotle','The worst form of inequality is to try to make unequal things equal.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(77,'Napoleon Hill','Don`t wait. The time will never be just right.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(78,'William Shakespeare','There is nothing either good or bad but thinking makes it so.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(79,'Robert Frost','Education is the ability to listen to almost anything without losing your temper or your self-confidence.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(80,'Nelson Mandela','Live life as though nobody is watching, and express yourself as though everyone is listening.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(81,'Buddha','Just as a candle cannot burn without fire, men cannot live without a spiritual life.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(82,'Bruce Lee','The most dangerous person is the one who listens, thinks and observes.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(83,'Steve Jobs','The only way to do great work is to love what you do. If you have not found it yet, keep looking.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(84,'Elon Musk','When something is important enough, you do it even if the odds are not in your favor.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(85,'Albert Einstein','The measure of intelligence is the ability to change.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(86,'Plato','Honesty is for the most part less profitable than dishonesty.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(87,'Napoleon Hill','It is literally true that you can succeed best and quickest by helping others to succeed.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(88,'Martin Luther King Jr','Nothing in the world is more dangerous than sincere ignorance and conscientious stupidity.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(89,'Benjamin Franklin','By failing to prepare, you are preparing to fail.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(90,'Steve Jobs','If you really look closely, most overnight successes took a long time.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(91,'Napoleon Hill','Whatever the mind of man can conceive and believe, it can achieve.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(92,'Oscar Wilde','The only thing to do with good advice is to pass it on. It is never of any use to oneself.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(93,'Mother Teresa','If you judge people, you have no time to love them.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(94,'Thomas Edison','Opportunity is missed by most people because it is dressed in overalls and looks like work.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(95,'Albert Einstein','A ship is always safe at shore but that is not what it’s built for.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(96,'Martin Luther King Jr','Intelligence plus character, that is the goal of true education.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(97,'Robert Frost','Don`t ever take a fence down until you know why it was put up.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(98,'Elon Musk','It’s OK to have your eggs in one basket as long as you control what happens to that basket.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(99,'Walt Whitman','Re-examine all that you have been told, dismiss that which insults your soul.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(100,'Benjamin Franklin','Either write something worth reading or do something worth writing.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(101,'A. P. J. Abdul Kalam','One best book is equal to a hundred good friends, but one good friend is equal to a library.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(102,'William Shakespeare','Ignorance is the curse of God; knowledge is the wing wherewith we fly to heaven.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(103,'Swami Vivekananda','Truth can be stated in a thousand different ways, yet each one can be true.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(104,'Abraham Lincoln','Character is like a tree and reputation like a shadow. The shadow is what we think of it; the tree is the real thing.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(105,'Buddha','If you light a lamp for somebody, it will also brighten your path.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(106,'Nelson Mandela','One of the most difficult things is not to change society but to change yourself.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(107,'Aristotle','The energy of the mind is the essence of life.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(108,'Henry Ford','Whether you think you can, or you think you can not you are right.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(109,'Plato','Wise men speak because they have something to say; Fools because they have to say something.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(110,'Thomas Edison','Just because something doesn’t do what you planned it to do doesn’t mean it’s useless.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(111,'Oscar Wilde','To live is the rarest thing in the world. Most people exist, that is all.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(112,'Martin Luther King Jr','He who is devoid of the power to forgive is devoid of the power to love.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(113,'Mahatma Gandhi','A man is but a product of his thoughts. What he thinks he becomes.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(114,'Mother Teresa','Be faithful in small things because it is in them that your strength lies.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(115,'Walt Whitman','If you want me again look for me under your boot-soles.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(116,'Stephen King','Monsters are real, and ghosts are real too. They live inside us, and sometimes, they win.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(117,'Jim Rohn','The more you care, the stronger you can be.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(118,'Robert Frost','Never be bullied into silence. Never allow yourself to be made a victim. Accept no one’s definition of your life; define yourself.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(119,'Benjamin Franklin','Tell me and I forget, teach me and I may remember, involve me and I learn.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(120,'Elon Musk','The first step is to establish that something is possible; then probability will occur.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(121,'A. P. J. Abdul Kalam','Life is a difficult game. You can win it only by retaining your birthright to be a person.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(122,'William Shakespeare','Some are born great, some achieve greatness, and some have greatness thrust upon them.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(123,'Swami Vivekananda','The more we come out and do good to others, the more our hearts will be purified, and God will be in them.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(124,'Abraham Lincoln','If there is anything that a man can do well, I say let him do it. Give him a chance.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(125,'Buddha','To be angry is to let others’ mistakes punish yourself.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(126,'Nelson Mandela','As we are liberated from our own fear, our presence automatically liberates others.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(127,'Aristotle','Pleasure in the job puts perfection in the work.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(128,'Henry Ford','Anyone who stops learning is old, whether at twenty or eighty. Anyone who keeps learning stays young.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(129,'Plato','He who is not a good servant will not be a good master.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(130,'Thomas Edison','When you have exhausted all possibilities, remember this: you have not.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(131,'Oscar Wilde','I am so clever that sometimes I do not understand a single word of what I am saying.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(132,'Martin Luther King Jr','Love is the only force capable of transforming an enemy into friend.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(133,'Mahatma Gandhi','I will not let anyone walk through my mind with their dirty feet.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(134,'Mother Teresa','Spread love everywhere you go. Let no one ever come to you without leaving happier.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(135,'Walt Whitman','Battles are lost in the same spirit in which they are won.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(136,'Stephen King','Good books do not give up all their secrets at once.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(137,'Jim Rohn','If you don’t like how things are, change it! You’re not a tree.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(138,'Robert Frost','If we could not laugh we would all go insane.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(139,'Benjamin Franklin','In wine there is wisdom, in beer there is Freedom, in water there is bacteria.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(140,'Albert Einstein','All religions, arts and sciences are branches of the same tree.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(141,'A. P. J. Abdul Kalam','We have no ability to be equal to all have opportunities equal to their ability lane.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(142,'William Shakespeare','Things done well and with a care, exempt themselves from fear.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(143,'Swami Vivekananda','All the powers in the universe are already ours. It is we who have put our hands before our eyes and cry that it is dark.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(144,'Abraham Lincoln','Books serve to show a man that those original thoughts of his are not very new at all.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(145,'Buddha','One moment can change a day, one day can change a life and one life can change the world.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(146,'Nelson Mandela','Everyone can rise above their circumstances and achieve success if they are dedicated to and passionate about what they do.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(147,'Aristotle','Men create gods after their own image, not only with regard to their form but with regard to their mode of life.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(148,'Henry Ford','The only real mistake is the one from which we learn nothing.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(149,'Plato','There are two things a person should never be angry at, what they can help, and what they cannot.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(150,'Thomas Edison','Genius is one percent inspiration and ninety-nine percent perspiration.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(151,'Oscar Wilde','Never love anyone who treats you like you are ordinary.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(152,'Martin Luther King Jr','It is not enough to say we must not wage war. It is necessary to love peace and sacrifice for it.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(153,'Mahatma Gandhi','Happiness is when what you think, what you say, and what you do are in harmony.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(154,'Mother Teresa','Not all of us can do great things. But we can do small things with great love.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(155,'Walt Whitman','The real war will never get in the books.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(156,'Stephen King','We lie best when we lie to ourselves.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(157,'Jim Rohn','Discipline has within it the potential for creating future miracles.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(158,'Robert Frost','Home is the place where, when you have to go there, they have to take you in.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(159,'Benjamin Franklin','Never ruin an apology with an excuse.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(160,'Albert Einstein','he important thing is to not stop questioning. Curiosity has its own reason for existing.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(161,'A. P. J. Abdul Kalam','Man needs difficulties because to enjoy the success that they need to.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(162,'William Shakespeare','The empty vessel makes the loudest sound.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(163,'Swami Vivekananda','External nature is only internal nature writ large.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(164,'Abraham Lincoln','The leading rule for the lawyer, as for the man of every calling, is diligence.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(165,'Buddha','To keep the body in good health is a duty; otherwise, we shall not be able to keep our mind strong and clear.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(166,'Nelson Mandela','To be free is not merely to cast off one’s chains, but to live in a way that respects and enhances the freedom of others.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(167,'Aristotle','There was never a genius without a tincture of madness.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(168,'Henry Ford','You can’t build a reputation on what you are going to do.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(169,'Plato','Knowledge without justice ought to be called cunning rather than wisdom.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(170,'Thomas Edison','I have not failed. I’ve just found 10,000 ways that won’t work.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(171,'Oscar Wilde','The books that the world calls immoral are books that show the world its own shame.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(172,'Martin Luther King Jr','A man who won’t die for something is not fit to live.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(173,'Mahatma Gandhi','The weak can never forgive. Forgiveness is an attribute of the strong.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(174,'Mother Teresa','The hunger for love is much more difficult to remove than the hunger for bread.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(175,'Walt Whitman','I swear to you, there are divine things more beautiful than words can tell.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(176,'Stephen King','When all else fails, give up and go to the library.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(177,'Jim Rohn','Life is not just the passing of time. Life is the collection of experiences and their intensity.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(178,'Robert Frost','Do not ever take a fence down until you know why it was put up.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(179,'Benjamin Franklin','Well done is better than well said.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(180,'Albert Einstein','Life is like riding a bicycle. To keep your balance you must keep moving.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(181,'A. P. J. Abdul Kalam','Excellence is a continuous process and not an accident.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(182,'Swami Vivekananda','When an idea exclusively occupies the mind, it is transformed into an actual physical or mental state.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(183,'Abraham Lincoln','You have to do your own growing no matter how tall your grandfather was.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(184,'Buddha','Your purpose in life is to find your purpose and give your whole heart and soul to it.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(185,'Albert Einstein','Imagination is more important than knowledge. Knowledge is limited. Imagination encircles the world.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(186,'Aristotle','The greatest virtues are those which are most useful to other persons.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(187,'Henry Ford','Don’t find fault, find a remedy; anybody can complain.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(188,'Plato','Poetry is nearer to vital truth than history.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(189,'Martin Luther King Jr','We must accept finite disappointment, but never lose infinite hope.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(190,'Mahatma Gandhi','Live as if you were to die tomorrow. Learn as if you were to live forever.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(191,'Mother Teresa','The most terrible poverty is loneliness, and the feeling of being unloved.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(192,'Walt Whitman','My words itch at your ears till you understand them.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(193,'Stephen King','Only enemies speak the truth; friends and lovers lie endlessly, caught in the web of duty.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(194,'Napoleon Hill','If you can not do great things, do small things in a great way.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(195,'Jim Rohn','Happiness is not something you postpone for the future; it is something you design for the present.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(196,'Robert Frost','I am not confused. I am just well mixed.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(197,'Benjamin Franklin','Instead of cursing the darkness, light a candle.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(198,'Elon Musk','I think it is possible for ordinary people to choose to be extraordinary.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(199,'Nelson Mandela','May your choices reflect your hopes, not your fears.');",
 "insert into TAB_QUOTES(QUOTES_SEQ,QUOTES_AUTHOR,QUOTES_DATA) values(200,'William Shakespeare','My words fly up, my thoughts remain below; Words without thoughts never to heaven go.');",
	};

	/*---------------------Database methods------------------*/

	public LauncherDatabase(Context c)
	{
		// Only stores the context. No database work happens until open() is called.
		context = c;
	}

	public void close()
	{
		// Closes the helper and with it the connection opened by open(). The db field is not
		// cleared, so this object needs another open() before it can be used again.
		DBHelper.close();
	}
	
	public void clearHiddenApps()
	{
		// saveHiddenApps only inserts, so a caller that replaces the whole hidden set clears it
		// here first. This DELETE leaves the AUTOINCREMENT counter where it was.
		db.execSQL("delete from " + TABLE_HIDDEN_APPS);
	}

	public void clearLockedApps()
	{
		// Counterpart of clearHiddenApps for the locked table, which saveLockedApps likewise only
		// appends to.
		db.execSQL("delete from " + TABLE_LOCKED_APPS);
	}

	public void clearNotes()
	{
		// Removes every note, but later notes still get numbers above the highest one ever
		// assigned, because AUTOINCREMENT keeps its counter.
		db.execSQL("delete from " + TABLE_NOTES);
	}

	/**
	 * This function is to delete all records from RECENT_USED table.
	 */
	public void clearRecentUsed()
	{
		// Once the table is empty, the next replaceAppInfo call, through saveRecentUsed, fills it
		// again from the tile layout.
		db.execSQL("delete from " + TABLE_NAME_TEN_RECENT_USED);
	}

	/**
	 * This function is to delete all apps of a folder from TAB_APP_FOLDER table.
	 */
	public void deleteFolder(String folderID)
	{
		// Removes only the member rows. The folder's tile row in TAB_APP_INFO is left untouched,
		// which is why replaceFolderWithApp rewrites the tile before it calls this.
		db.execSQL("delete from " + TABLE_APP_FOLDER + " where " + col_folder_id + "  =?", new Object[] { folderID });
	}

	/**
	 * This function is to delete folder app from particular table.
	 */
	public void deleteFolderApp(int sno, String folderID)
	{
		// The int sno is concatenated in as a numeric literal while the folder id is bound. The
		// remaining members keep their SEQ_NO: deleting 1 from 0, 1, 2 leaves 0 and 2, which
		// loadFolderApps still returns in that order.
		db.execSQL("delete from " + TABLE_APP_FOLDER + " where " + col_folder_seq_no + "  = " + sno + " AND " + col_folder_id + " = ?  ",
				new Object[] { folderID });
	}
	/**
	 * Removes every hidden row of the package, whatever its activity. The query first walks the
	 * matching rows and keeps the last package string it saw; only when at least one row matched
	 * does the DELETE run, so an unknown package changes nothing and logs nothing.
	 */
	public void deleteHiddenApp(String packageName) {
        String columns[] = { col_hidden_apps_packagename,
            col_hidden_apps_activityname };
        String whereclause = col_hidden_apps_packagename + "=?";
        String listApp = null;

        Cursor c = db.query(true, TABLE_HIDDEN_APPS, columns, whereclause, new String[] { packageName },
            null, null, null, null);
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            listApp = (c.getString(0));
            c.moveToNext();
        }
        if (listApp != null) {
            db.execSQL("delete from " + TABLE_HIDDEN_APPS + " where "
                + col_hidden_apps_packagename + " =?", new Object[] { packageName });
            Log.e("value deleted", "deleted");
        }
        c.close();
    }
	/**
	 * Removes every home-screen row whose APP_POS text equals appPos, after a query checks that
	 * such a row exists. The other rows keep their TILE_NO and APP_POS, so nothing is renumbered
	 * here.
	 */
	public void deleteHomescreenAppByPos(String appPos) {
        String columns[] = { col_home_app_pos };
        String whereclause = col_home_app_pos + "=?";
        String listApp = null;

        Cursor c = db.query(true, TABLE_HOMESCREEN_APP_INFO, columns, whereclause, new String[] { appPos },
            null, null, null, null);
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            listApp = (c.getString(0));
            c.moveToNext();
        }
        if (listApp != null) {
            db.execSQL("delete from " + TABLE_HOMESCREEN_APP_INFO + " where "
                + col_home_app_pos + " =?", new Object[] { appPos });
            Log.e("value deleted", appPos+"---deleted");
        }
        else
        	  c.close();
    }
	
	 /**
	  * Same check-then-delete pattern, keyed on the package: a package pinned at two positions
	  * loses both rows.
	  */
	 public void deleteHomescreenAppByPackage(String packageName) {
	        String columns[] = { col_home_app_pos };
	        String whereclause = col_home_app_package + "=?";
	        String listApp = null;

	        Cursor c = db.query(true, TABLE_HOMESCREEN_APP_INFO, columns, whereclause, new String[] { packageName },
	            null, null, null, null);
	        c.moveToFirst();
	        while (c.isAfterLast() == false) {
	            listApp = (c.getString(0));
	            c.moveToNext();
	        }
	        if (listApp != null) {
	            db.execSQL("delete from " + TABLE_HOMESCREEN_APP_INFO + " where "
	                + col_home_app_package + " =?", new Object[] { packageName });
	            Log.e("value deleted", packageName+"---deleted");
	        }
	        else
	        	  c.close();
	    }
	/**
	 * This function is to delete app from life at a glance section of home screen.
	 */
	public void deleteLifeAtGlanceApp(String packagname)
	{
		// Because the package column is UNIQUE in this table, at most one row matches. A package
		// that is not stored leaves the table unchanged.
		db.execSQL("delete from " + TABLE_LIFE_AT_GLANCE_APPS + " where " + col_generic_apps_pkg_name + " = ?  ", new Object[] { packagname });
	}

	/**
	 * Matches on the package alone, so every locked activity of that package is removed together.
	 * As in deleteHiddenApp, the DELETE runs only after the query has found at least one row.
	 */
	public void deleteLockedApp(String packagName, String activityName) {
        String columns[] = { col_locked_apps_packagename,
            col_locked_apps_activityname };
        String whereclause = col_locked_apps_packagename + "=?";
        String listApp = null;

        Cursor c = db.query(true, TABLE_LOCKED_APPS, columns, whereclause, new String[] { packagName },
            null, null, null, null);
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            listApp = (c.getString(0));
            c.moveToNext();
        }
        if (listApp != null) {
            db.execSQL("delete from " + TABLE_LOCKED_APPS + " where " + col_locked_apps_packagename + " =?",
                new Object[] { packagName });
            Log.e("value deleted", "deleted");
        }
        c.close();
    }

	/**
	 * This function is to delete app from Play and Explore section of home screen.
	 */
	public void deletePlayAndExploreApp(String packagname)
	{
		// At most one row matches, because of the UNIQUE package column.
		db.execSQL("delete from " + TABLE_PLAY_AND_EXPLORE_APPS + " where " + col_generic_apps_pkg_name + " = ?  ", new Object[] { packagname });
	}

	/**
	 * This function is to delete app from quick apps section of home screen.
	 */
	public void deleteQuickApp(String packagname)
	{
		// At most one row matches, because of the UNIQUE package column.
		db.execSQL("delete from " + TABLE_QUICK_APPS + " where " + col_generic_apps_pkg_name + " = ?  ", new Object[] { packagname });
	}
	public void deleteWidget(int widgetId)
	{
		// The quotes turn the id into a text literal, which matches the text form that
		// insertWidgetId's integers take in the VARCHAR2 column.
		db.execSQL("delete from " + TABLE_WIDGET_INFO + " where " + col_widget_id + " = '" + widgetId + "'  ");
	}
	/**
	 * This function is to delete notes.
	 */
	public void deleteNote(int seqno)
	{
		String columns[] = { col_notes_seq };
		// seqno is an int, so it lands in the WHERE clause as a plain numeric literal.
		String whereclause = col_notes_seq + "=" + seqno;
		String listApp = null;

		final Cursor c = db.query(true, TABLE_NOTES, columns, whereclause, null, null, null, null, null);
		c.moveToFirst();
		while (c.isAfterLast() == false)
		{
			listApp = (c.getString(0));
			c.moveToNext();
		}
		// The DELETE runs only when the lookup found the note. The log line below is written
		// either way.
		if (listApp != null)
		{
			db.execSQL("delete from " + TABLE_NOTES + " where " + col_notes_seq + " =" + seqno);
		}

		Log.e("value", "Deleted");

		c.close();
	}

	/**
	 * This function is used for inserting a Folder app with the given SeqNo.
	 */
	private void insertFolderApp(long seq, String folderId, String appname, String packg, String activity)
	{

		// Writes one folder member at the given SEQ_NO. createFolder passes 0, so the first app of
		// a new folder sits at its head.
		final ContentValues cv1 = new ContentValues();
		cv1.put(col_folder_id, folderId);
		cv1.put(col_folder_seq_no, seq);
		cv1.put(col_app_name, appname);
		cv1.put(col_package_name, packg);
		cv1.put(col_activity_Name, activity);
		db.insert(TABLE_APP_FOLDER, null, cv1);
	
	}

	/**
	 * This function is to turn the tile at the given icon position into a new folder holding the given app.
	 */
	public void createFolder(int iconNo, String appName, String packageName, String activityName)
	{
		// Turns the tile at iconNo into a folder. The tile's name and type both become
		// AppState.folderType, its package and activity are emptied, and a fresh UUID goes into
		// FOLDER_ID; the given app is then stored as member 0 of that folder.
		final ContentValues cv = new ContentValues();
		cv.put(col_qa_app_name, AppState.folderType);
		cv.put(col_qa_package_name, "");
		cv.put(col_qa_activity_name, "");
		cv.put(col_obj_Type, AppState.folderType);
		String folderId = UUID.randomUUID().toString();
		cv.put(col_tile_id, folderId);
		// iconNo is concatenated as a number. If no tile has that ICON_NO, this update changes no
		// row.
		db.update(TABLE_APP_INFO, cv, col_icon_seq_no + "=" + iconNo, null);
		insertFolderApp(0L, folderId, appName, packageName, activityName);
	}

	/**
	 * This function is to turn a folder tile back into a single app and delete the folder contents.
	 */
	public void replaceFolderWithApp(int iconNo, String appName, String packageName, String activityName, String folderId)
	{
		// Reverses createFolder. The tile row at iconNo gets the app's fields, the icon type and
		// an empty FOLDER_ID (the same value replaceAppInfo writes for app tiles), and then every
		// member row of folderId is deleted. loadAppInfo reads member rows only for folder tiles,
		// so after this the tile loads as a plain app.
		final ContentValues cv = new ContentValues();
		cv.put(col_qa_app_name, appName);
		cv.put(col_qa_package_name, packageName);
		cv.put(col_qa_activity_name, activityName);
		cv.put(col_obj_Type, AppState.iconType);
		cv.put(col_tile_id, "");
		db.update(TABLE_APP_INFO, cv, col_icon_seq_no + "=" + iconNo, null);
		deleteFolder(folderId);
	}

	public void renameFolder(String folderId, String folderName)
	{
		final ContentValues cv = new ContentValues();
		cv.put(col_qa_app_name, folderName);
		// Matches by folder id rather than ICON_NO, so the rename reaches the tile wherever it now
		// sits in the layout.
		db.update(TABLE_APP_INFO, cv, col_tile_id + "=?", new String[] { folderId });
	}

	public void updateAppInfo(Context context, int iconNo, String appName, String packageName, String activityName)
	{
		// Writes the new app's name, package and activity into the tile row at iconNo, leaving
		// TILE_TYPE and FOLDER_ID as they were, and then copies the same three fields into the
		// in-memory entry at that index. If the list has no entry at iconNo, get throws
		// IndexOutOfBoundsException after the row has already been updated.
		final ContentValues cv = new ContentValues();
		cv.put(col_qa_app_name, appName);
		cv.put(col_qa_package_name, packageName);
		cv.put(col_qa_activity_name, activityName);
		db.update(TABLE_APP_INFO, cv, col_icon_seq_no + "=" + iconNo, null);
		// iconNo is used both as the ICON_NO key and as the index into AppState.widgetList, so the
		// two must stay aligned. replaceAppInfo writes ICON_NO as each tile's list position.
		AppState.widgetList.get(iconNo).setAppName(appName);
		AppState.widgetList.get(iconNo).setPackageName(packageName);
		AppState.widgetList.get(iconNo).setActivityName(activityName);
	}

	/**
	 * This function is to insert all hidden apps in DB.
	 */
	public void saveHiddenApps(List<LockItem> appList) {
        // Builds one multi-row INSERT. Each item becomes a tuple of sqlEscapeString literals
        // (name, package, activity); that call wraps a value in single quotes and doubles any
        // quote inside it, so It's becomes 'It''s'. Tuples are joined by ",\n" and the last one
        // ends with ";".
        StringBuilder insertVal = new StringBuilder();
        StringBuilder insertVals = new StringBuilder();
        int i;
        String appName;
        String appPackage;
        String appActivity;

        for (i = 0; i < appList.size(); i++) {
            appName = (DatabaseUtils.sqlEscapeString(appList.get(i).getAppName()));
            appPackage = (DatabaseUtils.sqlEscapeString(appList.get(i).getPackageName()));
            appActivity = (DatabaseUtils.sqlEscapeString(appList.get(i).getActivityName()));

            insertVals.append("(");
            insertVals.append(appName);
            insertVals.append(",");
            insertVals.append(appPackage);
            insertVals.append(",");
            insertVals.append(appActivity);
            insertVals.append(")");
            if (i == appList.size() - 1)
                insertVals.append(";"); // To eliminate "," at last
            else
                insertVals.append(",\n");
        }

        // The statement prefix is appended only after the values, so the finished string reads
        // INSERT INTO TAB_HIDDEN_APPS(name, package, activity) VALUES followed by the tuples.
        // SQLite assigns the sequence numbers.
        final StringBuilder insertQuery = insertVal.append("INSERT INTO ")
            .append(TABLE_HIDDEN_APPS).append("(")
            .append(col_hidden_apps_vis).append(",").append(col_hidden_apps_packagename)
            .append(",").append(col_hidden_apps_activityname).append(") VALUES ")
            .append(insertVals);
        // Only inserts. Saving a package that is already hidden adds a second row, and
        // loadHiddenApps folds such duplicates into one entry of its HashSet.
        db.execSQL(insertQuery.toString());
    }
	/**
	 * This function is to insert all Locked apps in DB.
	 */
	public void saveLockedApps(List<LockItem> appList) {
        // Same multi-row INSERT as saveHiddenApps, aimed at the locked table and its column names.
        // Existing rows stay, and duplicates fold together in loadLockedApps.
        StringBuilder insertVal = new StringBuilder();
        StringBuilder insertVals = new StringBuilder();
        int i;
        String appName;
        String appPackage;
        String appActivity;

        for (i = 0; i < appList.size(); i++) {
            appName = (DatabaseUtils.sqlEscapeString(appList.get(i).getAppName()));
            appPackage = (DatabaseUtils.sqlEscapeString(appList.get(i).getPackageName()));
            appActivity = (DatabaseUtils.sqlEscapeString(appList.get(i).getActivityName()));

            insertVals.append("(");
            insertVals.append(appName);
            insertVals.append(",");
            insertVals.append(appPackage);
            insertVals.append(",");
            insertVals.append(appActivity);
            insertVals.append(")");
            if (i == appList.size() - 1)
                insertVals.append(";"); // To eliminate "," at last
            else
                insertVals.append(",\n");
        }

        final StringBuilder insertQuery = insertVal.append("INSERT INTO ")
            .append(TABLE_LOCKED_APPS).append("(")
            .append(col_locked_apps_vis).append(",").append(col_locked_apps_packagename)
            .append(",").append(col_locked_apps_activityname).append(") VALUES ")
            .append(insertVals);
        db.execSQL(insertQuery.toString());
    }

	public void insertLifeAtGlanceApp(String appName, String packageName, String activityName)
	{
		// Leaves SEQ_NO out, so the row holds NULL there. For a package already in this strip the
		// UNIQUE constraint makes insert return -1, and the log line below is written anyway.
		final ContentValues cv = new ContentValues();
		cv.put(col_generic_apps_app_name, appName);
		cv.put(col_generic_apps_pkg_name, packageName);
		cv.put(col_generic_apps_activity_name, activityName);
		db.insert(TABLE_LIFE_AT_GLANCE_APPS, null, cv);

		Log.e("value", "insert");

	}

	public void insertPlayAndExploreApp(String appName, String packageName, String activityName)
	{
		// Same as insertLifeAtGlanceApp for the second strip table, including the -1 result on a
		// duplicate package.
		final ContentValues cv = new ContentValues();
		cv.put(col_generic_apps_app_name, appName);
		cv.put(col_generic_apps_pkg_name, packageName);
		cv.put(col_generic_apps_activity_name, activityName);
		db.insert(TABLE_PLAY_AND_EXPLORE_APPS, null, cv);

		Log.e("value", "insert");

	}


	public void insertQuickApp(String appName, String packageName, String activityName)
	{
		// Same as insertLifeAtGlanceApp for the third strip table, including the -1 result on a
		// duplicate package.
		final ContentValues cv = new ContentValues();
		cv.put(col_generic_apps_app_name, appName);
		cv.put(col_generic_apps_pkg_name, packageName);
		cv.put(col_generic_apps_activity_name, activityName);
		db.insert(TABLE_QUICK_APPS, null, cv);

		Log.e("value", "insert");

	}
	public void insertWidgetId(int widgetId)
	{


		// Adds the widget id unless it is already stored. Rather than filtering with a WHERE
		// clause, it reads every stored id with getInt, which converts the stored text back to an
		// integer, and compares each one: with '3' and '7' stored, an id of 7 sets exists and
		// nothing is inserted.
		String columns[] = { col_widget_id };
		
		boolean exists=false;
		final Cursor c = db.query(true, TABLE_WIDGET_INFO, columns, null, null, null, null, null, null);
		int count=c.getCount();
		if(count!=0){
			c.moveToFirst();
			while (c.isAfterLast() == false)
			{
				int tid = (c.getInt(0));
				if(widgetId==tid)
					exists=true;
				c.moveToNext();
			}
		}
		c.close();

		if(!exists)
		{
			// The int goes in through ContentValues, and the column's text affinity stores it as
			// text.
			ContentValues cv = new ContentValues();
			cv.put(col_widget_id, widgetId);
			db.insert(TABLE_WIDGET_INFO, null, cv);
		}
	}

	/**
	 * This function inserts a new note when seqNo is -1, otherwise updates the note with that seqNo.
	 */
	public void saveNote(int seqNo, String title, String data)
	{
		// A seqNo of -1 inserts a new row and lets AUTOINCREMENT number it. Any other value
		// updates the title and body of the row with that number; if no such row exists, the
		// update changes nothing and no row is added.
		final ContentValues cv = new ContentValues();
		if (seqNo == -1)
		{
			cv.put(col_notes_title, title);
			cv.put(col_notes_data, data);
			db.insert(TABLE_NOTES, null, cv);
			Log.e("value", "insert");
		}
		else
		{
			cv.put(col_notes_title, title);
			cv.put(col_notes_data, data);
			db.update(TABLE_NOTES, cv, col_notes_seq + "=" + seqNo, null);
			Log.e("value", "Updated");
		}
	}

	public void updateHomescreenAppPos(int tileNo, String appPos)
	{
		// Sets the text position of the row whose TILE_NO equals tileNo, the 1-based number given
		// by the seed rows or by saveHomescreenApps.
		final ContentValues cv = new ContentValues();
		cv.put(col_home_app_pos, appPos);
		db.update(TABLE_HOMESCREEN_APP_INFO, cv, col_home_seq_no + "=" + tileNo, null);
		Log.i("update sql tables: ", "update");
	}


	/**
	 * This function is to open the DB for read and write option.
	 */
	public LauncherDatabase open() throws SQLException
	{
		// The first getWritableDatabase call runs onCreate when no database file exists, or
		// onUpgrade when the stored version is below DATABASE_VERSION, before it returns. An open
		// failure surfaces as SQLiteException, which is a subclass of the declared SQLException.
		DBHelper = new DatabaseHelper(context);
		db = DBHelper.getWritableDatabase();
		return this;
	}

	/**
	 * This function replaces all records of TAB_APP_INFO and TAB_APP_FOLDER with the given tiles.
	 */
	public void replaceAppInfo(List<AppEntry> appList) {
        // Both the tile table and the folder table are emptied first, so member rows are rebuilt
        // only from the folderApps carried in appList. A folder tile whose member list is null or
        // empty ends up with no member rows.
        db.execSQL("delete from " + TABLE_APP_INFO);
		db.execSQL("delete from " + TABLE_APP_FOLDER);
        // An empty layout leaves both tables empty: with no rows the INSERT below would not be valid SQL.
        if (appList.isEmpty()) {
            return;
        }
        // Column order here, ICON_NO, name, package, activity, type, folder id, must match the
        // order of the values appended in the loop below.
        final StringBuilder insertVals = new StringBuilder();

        insertVals.append("INSERT INTO ");
        insertVals.append(TABLE_APP_INFO);
        insertVals.append("(");
        insertVals.append(col_icon_seq_no);
        insertVals.append(",");
        insertVals.append(col_qa_app_name);
        insertVals.append(",");
        insertVals.append(col_qa_package_name);
        insertVals.append(", ");
        insertVals.append(col_qa_activity_name);
        insertVals.append(", ");
        insertVals.append(col_obj_Type);
        insertVals.append(",");
        insertVals.append(col_tile_id);
        insertVals.append(") VALUES ");

        // ICON_NO is the list index i, so a layout of [app, folder, app] becomes rows 0, 1 and 2,
        // and loadAppInfo returns them in that same order.
        for (int i = 0; i < appList.size(); i++) {
            insertVals.append("(");
            insertVals.append(i);
            insertVals.append(" , ");
            insertVals.append(DatabaseUtils.sqlEscapeString(appList.get(i)
                    .getAppName()));
            insertVals.append(" , ");
            insertVals.append(DatabaseUtils.sqlEscapeString(appList.get(i)
                .getPackageName()));
            insertVals.append(", ");
            insertVals.append(DatabaseUtils.sqlEscapeString(appList.get(i)
                .getActivityName()));
            insertVals.append(" , ");
            insertVals.append(DatabaseUtils.sqlEscapeString(appList.get(i)
                .getTileType()));
            insertVals.append(" , ");
            // A null folder id is written as an empty string, which is the value app tiles carry.
            insertVals.append(DatabaseUtils.sqlEscapeString(appList.get(i)
                .getFolderId() != null ? appList.get(i).getFolderId() : ""));
            insertVals.append(")");
            if (i == appList.size() - 1)
                insertVals.append(";");
            else
                insertVals.append(",\n");
            // Each folder's members go in through their own INSERT while the loop reaches the
            // tile, before the tile INSERT itself runs. The tables have no foreign key, so that
            // order is allowed. saveFolderContents numbers the members from 0 and takes the folder
            // id from each member, not from the tile.
            if (appList.get(i).getTileType().equals(AppState.folderType)
                    && appList.get(i).getFolderApps() != null && !appList.get(i).getFolderApps().isEmpty()) {
                saveFolderContents(appList.get(i).getFolderApps());
            }
        }

        // The whole layout goes in as one multi-row INSERT.
        db.execSQL(insertVals.toString());
        // Runs last, with the same list. It writes only when the recently used table is empty.
        saveRecentUsed(appList);
    }

	/**
	 * This function fills RECENT_USED with up to eight apps when it is empty.
	 */
	public void saveRecentUsed(List<AppEntry> appList)
	{
		// Only the row count of this query is used: any existing row leaves the table untouched,
		// and only an empty table gets seeded from the layout.
		final Cursor c = db.rawQuery("select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from " + TABLE_NAME_TEN_RECENT_USED + " limit 8", null);
		if (c != null && c.getCount() == 0)
		{
			db.execSQL("delete from " + TABLE_NAME_TEN_RECENT_USED);
			final StringBuilder insertQuery = new StringBuilder();
			insertQuery.append("INSERT INTO " + TABLE_NAME_TEN_RECENT_USED + "(" + COL_SEQ_NO + "," + COL_APP_NAME + "," + COL_PACKAGE_NAME + ", "
					+ COL_ACTIVITY_NAME + ") VALUES ");
			int added = 0;
			for (int i = 0; i < appList.size(); i++)
			{
				// Takes the first eight icon tiles in layout order and skips folder tiles. SEQ_NO
				// is each tile's layout index rather than a count, so a folder at index 1 gives
				// rows numbered 0, 2, 3 ….
				if (appList.get(i).getTileType().equals(AppState.iconType) && added < 8)
				{
					insertQuery.append("(" + i + " , " + DatabaseUtils.sqlEscapeString(appList.get(i).getAppName()) + " , "
							+ DatabaseUtils.sqlEscapeString(appList.get(i).getPackageName()) + " , "
							+ DatabaseUtils.sqlEscapeString(appList.get(i).getActivityName()) + ")");
					// Every row is followed by ","; the last one is cut off below.
					insertQuery.append(",\n");
					added++;
				}
			}
			if (added > 0)
			{
				// Every tuple was followed by ",\n", so the last two characters are cut off before
				// running. When no icon tile exists, nothing runs, because the bare header is not
				// a complete statement.
				insertQuery.setLength(insertQuery.length() - 2);
				db.execSQL(insertQuery.toString());
			}
		}
	}

	/**
	 * This function puts the given app at the top of the recently used apps.
	 */
	public void addRecentUsed(Context context, String appName, String packageName, String activityName)
	{
		// Rebuilds the whole table with the given app first. The distinct query selects every
		// column, so index 0 is SEQ_NO and indexes 1 to 3 are APP_NAME, PACKAGE_NAME and
		// COL_ACTIVITY_NAME in their declared order.
		final Cursor c = db.query(true, TABLE_NAME_TEN_RECENT_USED, null, null, null, null, null, null, null);
		List<LockItem> recentApps = new ArrayList<>();
		c.moveToFirst();
		while (!c.isAfterLast())
		{
			// A stored row is kept only when its package and its activity both differ from the new
			// app's. With the new app at p/A, a stored p/B is dropped for its package, q/A for its
			// activity, and q/B is kept.
			if (!packageName.equals(c.getString(2)) && !activityName.equals(c.getString(3)))
			{
				LockItem recentApp = new LockItem();
				recentApp.setAppName(c.getString(1));
				recentApp.setPackageName(c.getString(2));
				recentApp.setActivityName(c.getString(3));
				recentApp.setIcon(LauncherUtils.loadAppIcon(context, activityName, packageName, context.getPackageManager(), null));
				recentApps.add(recentApp);
			}
			c.moveToNext();
		}
		// Drops one trailing entry when more than nine stored rows survive. Ten kept rows become
		// nine, and the new app added at index 0 brings the list back to ten.
		if (recentApps.size() > 9)
			recentApps.remove(recentApps.size() - 1);
		LockItem latestApp = new LockItem();
		latestApp.setAppName(appName);
		latestApp.setPackageName(packageName);
		latestApp.setActivityName(activityName);
		recentApps.add(0, latestApp);
		// The table is emptied and rewritten with SEQ_NO 0, 1, 2 … in list order, so the new app
		// is always stored at 0.
		db.execSQL("delete from " + TABLE_NAME_TEN_RECENT_USED);
		final StringBuilder insertQuery = new StringBuilder();
		insertQuery.append("INSERT INTO " + TABLE_NAME_TEN_RECENT_USED + "(" + COL_SEQ_NO + "," + COL_APP_NAME + "," + COL_PACKAGE_NAME + ", "
				+ COL_ACTIVITY_NAME + ") VALUES ");
		for (int i = 0; i < recentApps.size(); i++)
		{
			insertQuery.append("(" + i + " , " + DatabaseUtils.sqlEscapeString(recentApps.get(i).getAppName()) + " , "
					+ DatabaseUtils.sqlEscapeString(recentApps.get(i).getPackageName()) + " , "
					+ DatabaseUtils.sqlEscapeString(recentApps.get(i).getActivityName()) + ")");
			if (i == recentApps.size() - 1)
				insertQuery.append(";");
			else
				insertQuery.append(",\n");
		}
		Log.d("QueryStr", insertQuery.toString() + "\n\n");
		db.execSQL(insertQuery.toString());
		c.close();
	}

	/**
	 * This function is to insert Folder apps information into TAB_APP_FOLDER table
	 */
	public void saveFolderEntries(List<AppInfo> appList) {
        // Same multi-row INSERT as saveFolderContents but built from AppInfo items. Each row
        // carries its own folder id, so one call can fill several folders, and SEQ_NO is the
        // item's index in the whole list: members of folders X, X and Y get 0, 1 and 2. The method
        // only inserts.
        int i;
        final StringBuilder insertVal = new StringBuilder();
        final StringBuilder insertVals = new StringBuilder();
        String appName;
        String appPackage;
        String appActivity;
        String seq;
        String folderId;

        for (i = 0; i < appList.size(); i++) {
            folderId = DatabaseUtils.sqlEscapeString(appList.get(i).getFolderId());
            appName = DatabaseUtils.sqlEscapeString(appList.get(i).getAppName());
            appPackage = DatabaseUtils.sqlEscapeString((appList.get(i).getPackageName()));
            appActivity = DatabaseUtils.sqlEscapeString(appList.get(i).getActivityName());
            seq = Integer.toString(i);

            insertVals.append("(");
            insertVals.append(folderId);
            insertVals.append(",");
            insertVals.append(seq);
            insertVals.append(",");
            insertVals.append(appName);
            insertVals.append(",");
            insertVals.append(appPackage);
            insertVals.append(",");
            insertVals.append(appActivity);
            insertVals.append(")");
            if (i == appList.size() - 1)
                insertVals.append(";"); // To eliminate "," at last
            else
                insertVals.append(",\n");
        }

        final StringBuilder insertQuery = insertVal.append("INSERT INTO ")
            .append(TABLE_APP_FOLDER).append("(").append(col_folder_id)
            .append(",").append(col_folder_seq_no).append(",")
            .append(col_app_name).append(",").append(col_package_name)
            .append(",").append(col_activity_Name).append(") VALUES ")
            .append(insertVals);
        db.execSQL(insertQuery.toString());
    }
	/**
	 * Called by replaceAppInfo with one folder tile's members. SEQ_NO restarts at 0 on each call,
	 * and each row's folder id comes from the member itself, not from the tile.
	 */
	public void saveFolderContents(List<AppEntry> appList) {
        int i;
        final StringBuilder insertVal = new StringBuilder();
        final StringBuilder insertVals = new StringBuilder();
        String appName;
        String appPackage;
        String appActivity;
        String seq;
        String folderId;

        for (i = 0; i < appList.size(); i++) {
            folderId = DatabaseUtils.sqlEscapeString(appList.get(i).getFolderId());
            appName = DatabaseUtils.sqlEscapeString(appList.get(i).getAppName());
            appPackage = DatabaseUtils.sqlEscapeString((appList.get(i)
                .getPackageName()));
            appActivity = DatabaseUtils.sqlEscapeString(appList.get(i)
                .getActivityName());
            seq = Integer.toString(i);

            insertVals.append("(");
            insertVals.append(folderId);
            insertVals.append(",");
            insertVals.append(seq);
            insertVals.append(",");
            insertVals.append(appName);
            insertVals.append(",");
            insertVals.append(appPackage);
            insertVals.append(",");
            insertVals.append(appActivity);
            insertVals.append(")");
            if (i == appList.size() - 1)
                insertVals.append(";"); // To eliminate "," at last
            else
                insertVals.append(",\n");
        }

        final StringBuilder insertQuery = insertVal.append("INSERT INTO ")
            .append(TABLE_APP_FOLDER).append("(").append(col_folder_id)
            .append(",").append(col_folder_seq_no).append(",")
            .append(col_app_name).append(",").append(col_package_name)
            .append(",").append(col_activity_Name).append(") VALUES ")
            .append(insertVals);
        db.execSQL(insertQuery.toString());
    }
	/**
	 * This function is to insert all Homescreen apps in DB.
	 */
	public void saveHomescreenApps(List<LockItem> appList)
	{
		// Replaces the whole home-screen table inside one transaction, so the DELETE and every
		// INSERT take effect together when setTransactionSuccessful and endTransaction run.
		db.beginTransaction();
		db.execSQL("delete from " + TABLE_HOMESCREEN_APP_INFO);
		String insertQuery="insert into " + TABLE_HOMESCREEN_APP_INFO + "(" + col_home_seq_no + "," + col_home_app_name + "," + col_home_app_package + "," + col_home_app_pos + ") values (?, ?, ?,?);";
        // The statement is compiled once and rebound for each row. clearBindings empties the slots
        // between rows, so no value carries over to the next row.
        SQLiteStatement insert = db.compileStatement(insertQuery);
        int i;
        String appName;
        String appPackage;
        String appPos;
        int tNo=1;
        for (i = 0; i < appList.size(); i++)
        {
            appName = (appList.get(i).getAppName());
            appPackage = (appList.get(i).getPackageName());
            appPos = (appList.get(i).getAppPos());
            // TILE_NO is renumbered from 1 in list order, so saving a loaded list back keeps its
            // order but closes any gaps, while APP_POS is copied as given.
            insert.bindLong(1, tNo++);
			insert.bindString(2, appName);
			insert.bindString(3, appPackage);
			// bindString throws IllegalArgumentException when given null, so every item needs a
			// non-null name, package and position.
			insert.bindString(4, appPos);
			insert.executeInsert(); 
			insert.clearBindings(); 
        }
        db.setTransactionSuccessful(); 
		db.endTransaction();
	}

	/**
	 * This function loads all tiles of TAB_APP_INFO, with the contents of each folder.
	 */
	public List<AppEntry> loadAppInfo(Context context)
	{
		// Returns null, not an empty list, when the table has no rows. Otherwise it returns one
		// entry per row, sorted by ICON_NO.
		String columns[] = { col_icon_seq_no, col_qa_app_name, col_qa_package_name, col_qa_activity_name, col_obj_Type, col_tile_id };
		final Cursor c = db.query(true, TABLE_APP_INFO, columns, null, null, null, null, col_icon_seq_no + " ASC", null);
		if (c.getCount() == 0)
			return null;
		List<AppEntry> appList = new ArrayList<>();
		c.moveToFirst();
		while (!c.isAfterLast())
		{
			int iconNo = c.getInt(0);
			String appName = c.getString(1);
			String packageName = c.getString(2);
			String activityName = c.getString(3);
			String tileType = c.getString(4);
			String folderId = c.getString(5);
			AppEntry entry;
			// A folder tile gets its members from TAB_APP_FOLDER and blank package and activity
			// fields. Its members may be null when the folder has no stored rows.
			if (tileType.equals(AppState.folderType))
			{
				List<AppEntry> folderApps = loadFolderApps(context, folderId);
				entry = new AppEntry(iconNo, appName, "", "", tileType, folderId, folderApps);
			}
			else
			{
				// A tile whose type is neither icon nor folder is still added, as null, so each
				// list index keeps matching its row's place in ICON_NO order.
				entry = tileType.equals(AppState.iconType) ? new AppEntry(iconNo, appName, packageName, activityName, tileType, null, null) : null;
			}
			appList.add(entry);
			c.moveToNext();
		}
		c.close();
		return appList;
	}

	/**
	 * Returns null when the folder has no member rows. Each member is typed as an icon, carries
	 * the folder's id, and takes its sequence from SEQ_NO in ascending order.
	 */
	private List<AppEntry> loadFolderApps(Context context, String folderId)
	{
		String columns[] = { col_folder_seq_no, col_app_name, col_package_name, col_activity_Name };
		final Cursor c = db.query(true, TABLE_APP_FOLDER, columns, col_folder_id + "= ?", new String[] { folderId }, null, null,
				col_folder_seq_no + " ASC", null);
		if (c.getCount() == 0)
			return null;
		List<AppEntry> folderApps = new ArrayList<>();
		c.moveToFirst();
		while (!c.isAfterLast())
		{
			int seq = c.getInt(0);
			String appName = c.getString(1);
			String packageName = c.getString(2);
			String activityName = c.getString(3);
			folderApps.add(new AppEntry(seq, appName, packageName, activityName, AppState.iconType, folderId, null));
			c.moveToNext();
		}
		c.close();
		return folderApps;
	}

	/**
	 * Returns the hidden apps as "activity##package" entries, or null when there are none.
	 */
	public HashSet<String> loadHiddenApps()
	{
		String columns[] = { col_hidden_apps_packagename, col_hidden_apps_activityname };
		final Cursor c = db.query(true, TABLE_HIDDEN_APPS, columns, null, null, null, null, null, null);
		if (c.getCount() == 0)
			return null;
		HashSet<String> hiddenApps = new HashSet<>();
		c.moveToFirst();
		while (!c.isAfterLast())
		{
			String packageName = c.getString(0);
			// A row with package p.a and activity p.a.Main gives the key "p.a.Main##p.a". Rows
			// repeating the same pair collapse into one set entry.
			hiddenApps.add(c.getString(1) + "##" + packageName);
			c.moveToNext();
		}
		c.close();
		return hiddenApps;
	}

	/**
	 * Returns the locked apps as "activity##package" entries, or null when there are none.
	 */
	public HashSet<String> loadLockedApps()
	{
		String columns[] = { col_locked_apps_packagename, col_locked_apps_activityname };
		// Same key format and duplicate folding as loadHiddenApps, read from the locked table. An
		// empty table gives null.
		final Cursor c = db.query(true, TABLE_LOCKED_APPS, columns, null, null, null, null, null, null);
		if (c.getCount() == 0)
			return null;
		HashSet<String> lockedApps = new HashSet<>();
		c.moveToFirst();
		while (!c.isAfterLast())
		{
			String packageName = c.getString(0);
			lockedApps.add(c.getString(1) + "##" + packageName);
			c.moveToNext();
		}
		c.close();
		return lockedApps;
	}

	public List<LockItem> loadHomescreenApps()
	{
		String columns[] = { col_home_seq_no, col_home_app_name, col_home_app_package, col_home_app_pos };
		// Returns null when the table is empty. Each item gets its tile number, name, package and
		// text position; the table stores no activity name.
		final Cursor c = db.query(true, TABLE_HOMESCREEN_APP_INFO, columns, null, null, null, null, col_home_seq_no + " ASC", null);
		if (c.getCount() == 0)
			return null;
		List<LockItem> homeApps = new ArrayList<>();
		c.moveToFirst();
		while (!c.isAfterLast())
		{
			LockItem homeApp = new LockItem();
			homeApp.setTileNo(c.getInt(0));
			homeApp.setAppName(c.getString(1));
			homeApp.setPackageName(c.getString(2));
			homeApp.setAppPos(c.getString(3));
			homeApps.add(homeApp);
			c.moveToNext();
		}
		c.close();
		return homeApps;
	}

	public void loadLifeAtGlanceApps(Context context,List<LockItem> lifeAtGlanceAppList)
	{
		// Refills the caller's list in place: it clears the list, then adds one item per row with
		// its icon looked up through LauncherUtils.loadAppIcon. An empty table leaves the list
		// empty. The query has no ORDER BY, so the order is whatever SQLite returns.
		final Cursor returnCursor = db.rawQuery("select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from " + TABLE_LIFE_AT_GLANCE_APPS, null);
		lifeAtGlanceAppList.clear();
		LockItem lifeAtGlanceApp;
		String appName, packageName, activityName;
		returnCursor.moveToFirst();
		while (!returnCursor.isAfterLast())
		{
			appName = returnCursor.getString(0);
			packageName = returnCursor.getString(1);
			activityName = returnCursor.getString(2);
			lifeAtGlanceApp = new LockItem();
			lifeAtGlanceApp.setAppName(appName);
			lifeAtGlanceApp.setPackageName(packageName);
			lifeAtGlanceApp.setActivityName(activityName);
			lifeAtGlanceApp.setIcon(LauncherUtils.loadAppIcon(context, activityName, packageName, context.getPackageManager(), null));
			lifeAtGlanceAppList.add(lifeAtGlanceApp);
			returnCursor.moveToNext();
		}
		returnCursor.close();

	}

	public void loadNotes(ArrayList<Note> notes)
	{
		String columns[] = { col_notes_seq, col_notes_title, col_notes_data };
		// Clears the caller's list, then fills it in ascending note number, so the most recently
		// created note comes last.
		final Cursor c = db.query(true, TABLE_NOTES, columns, null, null, null, null, col_notes_seq + " ASC", null);
		notes.clear();
		if (c.getCount() != 0)
		{
			c.moveToFirst();
			while (!c.isAfterLast())
			{
				Note note = new Note();
				int seq = c.getInt(0);
				String title = c.getString(1);
				String data = c.getString(2);
				note.setSeq(seq);
				note.setTitle(title);
				note.setData(data);
				notes.add(note);
				c.moveToNext();
			}
		}
		c.close();
	}

	public void loadPlayAndExploreApps(Context context,List<LockItem> lifeAtGlanceAppList)
	{
		// Same refill as loadLifeAtGlanceApps, read from the second strip table.
		final Cursor returnCursor = db.rawQuery("select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from " + TABLE_PLAY_AND_EXPLORE_APPS, null);
		lifeAtGlanceAppList.clear();
		LockItem lifeAtGlanceApp;
		String appName, packageName, activityName;
		returnCursor.moveToFirst();
		while (!returnCursor.isAfterLast())
		{
			appName = returnCursor.getString(0);
			packageName = returnCursor.getString(1);
			activityName = returnCursor.getString(2);
			lifeAtGlanceApp = new LockItem();
			lifeAtGlanceApp.setAppName(appName);
			lifeAtGlanceApp.setPackageName(packageName);
			lifeAtGlanceApp.setActivityName(activityName);
			lifeAtGlanceApp.setIcon(LauncherUtils.loadAppIcon(context, activityName, packageName, context.getPackageManager(), null));
			lifeAtGlanceAppList.add(lifeAtGlanceApp);
			returnCursor.moveToNext();
		}
		returnCursor.close();
	}
	public void loadQuickApps(Context context,List<LockItem> lifeAtGlanceAppList)
	{
		// Same refill as loadLifeAtGlanceApps, read from the third strip table.
		final Cursor returnCursor = db.rawQuery("select APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME from " + TABLE_QUICK_APPS, null);
		lifeAtGlanceAppList.clear();
		LockItem lifeAtGlanceApp;
		String appName, packageName, activityName;
		returnCursor.moveToFirst();
		
		while (!returnCursor.isAfterLast())
		{
			appName = returnCursor.getString(0);
			packageName = returnCursor.getString(1);
			activityName = returnCursor.getString(2);
			lifeAtGlanceApp = new LockItem();
			lifeAtGlanceApp.setAppName(appName);
			lifeAtGlanceApp.setPackageName(packageName);
			lifeAtGlanceApp.setActivityName(activityName);
			lifeAtGlanceApp.setIcon(LauncherUtils.loadAppIcon(context, activityName, packageName, context.getPackageManager(), null));
			lifeAtGlanceAppList.add(lifeAtGlanceApp);
			returnCursor.moveToNext();
		}
		returnCursor.close();
	}

	public void loadQuotes(ArrayList<Quote> quotes)
	{
		String columns[] = { col_quotes_seq, col_quotes_author, col_quotes_data };
		// Appends to the given list without clearing it first. On a fresh database this adds the
		// 200 seeded quotes in order 1 to 200.
		final Cursor c = db.query(true, TABLE_QUOTES, columns, null, null, null, null, col_quotes_seq + " ASC", null);
		if (c.getCount() != 0)
		{
			c.moveToFirst();
			while (!c.isAfterLast())
			{
				Quote quote = new Quote();
				quote.setSeq(c.getInt(0));
				quote.setAuthor(c.getString(1));
				quote.setText(c.getString(2));
				quotes.add(quote);
				c.moveToNext();
			}
		}
		c.close();
	}

	public void loadWidgetIds(ArrayList<Integer> widgetIds)
	{
		String columns[] = { col_widget_id };
		// Clears the list, then adds each distinct stored id once, converting its stored text to
		// an integer with getInt.
		final Cursor c = db.query(true, TABLE_WIDGET_INFO, columns, null, null, null, null, null, null);
		widgetIds.clear();
		if (c.getCount() != 0)
		{
			c.moveToFirst();
			while (!c.isAfterLast())
			{
				widgetIds.add(Integer.valueOf(c.getInt(0)));
				c.moveToNext();
			}
		}
		c.close();
	}

	/**
	 * This is a private static class which extends the SQLiteOpenHelper class. This class will create the Database and recreate it when the Database
	 * version changes.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper
	{

		DatabaseHelper(Context context)
		{
			// The null factory makes SQLiteOpenHelper use its default cursor factory.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// Runs only when no database file exists yet, and inside the transaction that
			// SQLiteOpenHelper opens for it. The tables are created before any seed row, because
			// each INSERT needs its table.
			try
			{
				Log.i("create sql tables: ", "create");
				db.execSQL(DATABASE_CREATE_TABLE_APP_INFO);
				db.execSQL(DATABASE_CREATE_TABLE_HIDDEN_APPS);
				db.execSQL(DATABASE_CREATE_TABLE_RECENT_USED);
				db.execSQL(DATABASE_CREATE_TABLE_WIDGET_INFO);
				db.execSQL(DATABASE_CREATE_TABLE_HOMESCREEN_APP_INFO);
				db.execSQL(CREATE_TABLE_LIFE_AT_GLANCE_APPS);
				db.execSQL(CREATE_TABLE_PLAY_AND_EXPLORE_APPS);
				db.execSQL(CREATE_TABLE_QUICK_APPS);
				db.execSQL(DATABASE_CREATE_TABLE_APP_FOLDER);
				db.execSQL(DATABASE_CREATE_TABLE_LOCKED_APPS);
				db.execSQL(DATABASE_CREATE_TABLE_WALLPAPER);
				db.execSQL(DATABASE_CREATE_TABLE_NOTES);
				db.execSQL(DATABASE_CREATE_TABLE_QUOTES);

				

				// Seeds run in a fixed order: wallpapers, first strip, home-screen shortcuts, then
				// quotes.
				for (int i = 0; i < INSERT_WALLPAPERS.length; i++)
				{
					db.execSQL(INSERT_WALLPAPERS[i]);
				}

				for (int i = 0; i < INSERT_LIFE_AT_GLANCE_APPS.length; i++)
				{
					db.execSQL(INSERT_LIFE_AT_GLANCE_APPS[i]);
				}

				for (int i = 0; i < INSERT_HOMESCREEN_APPS.length; i++)
				{
					db.execSQL(INSERT_HOMESCREEN_APPS[i]);
				}
				
				for (int i = 0; i < INSERT_HOMESCREEN_QUOTES.length; i++) {
            db.execSQL(INSERT_HOMESCREEN_QUOTES[i]);
        }
			}
			catch (Exception e)
			{
				// The exception is printed rather than rethrown, so onCreate returns normally, the
				// helper records the new version, and whatever ran before the failure is
				// committed.
				System.out.println(e.getMessage());
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			// Ignores oldVersion and newVersion: any version change drops all thirteen tables and
			// recreates them, losing tiles, folders, notes, hidden and locked apps, widgets and
			// strips. IF EXISTS lets the drops pass even when a table is missing.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_INFO);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_HIDDEN_APPS);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_TEN_RECENT_USED);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_FOLDER);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_WALLPAPER);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTES);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUOTES);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCKED_APPS);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIFE_AT_GLANCE_APPS);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAY_AND_EXPLORE_APPS);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUICK_APPS);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOMESCREEN_APP_INFO);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_WIDGET_INFO);
			// Recreates the schema and restores every seed row, exactly as on a first install.
			onCreate(db);
		}
	}
}
