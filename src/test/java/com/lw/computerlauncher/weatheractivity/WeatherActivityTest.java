/*
 * Exercises the weather screen through its visible controls against a local HTTP server started
 * for each test, checking preferences, on-screen text and whether network work was queued. Each
 * test gets a fresh server on a free port, and its URL is written into preferences. AsyncTask work
 * is routed to a paused executor, so the test decides when background requests run. The search
 * helper opens the city panel in AppState.dockLayout and submits a city. It then runs queued tasks
 * and idles the main looper in that order, so results posted back from background work are applied
 * before the assertions.
 */
package com.lw.computerlauncher.weatheractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lw.computerlauncher.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.AppState;
import weather.WeatherServer;

/** The weather screen used as a user does, against the stand-in weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    /**
     * Holds AsyncTask work until runAll is called; hasQueuedTasks then shows whether a click
     * started a request.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer server;
    private SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server address
        // below.
        server = WeatherServer.start(0);
        // Installed before any activity is built, so every task those activities start lands in
        // this executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.lw.computerlauncher", Context.MODE_PRIVATE);
        // Written with apply before the activity exists, so the screen sends its requests to this
        // test's own server.
        prefs.edit().putString("WEATHER_SERVER_URL", "http://127.0.0.1:" + server.getAddress().getPort()).apply();
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server at once, so the next test can start a fresh one.
        server.stop(0);
        background.shutdown();
    }

    @Test
    public void changeCityAsksThenSavesTheFoundCity() {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        search(activity, "london");
        // After a search, the found city and a confirmation prompt appear in the dock panel; the
        // city is saved only once Yes is pressed.
        assertNotNull(find(AppState.dockLayout, "London"));
        assertNotNull(find(AppState.dockLayout, "Is this correct?"));

        find(AppState.dockLayout, "Yes").performClick();
        assertEquals("London", prefs.getString("TEMP_CITY", ""));
        assertEquals("Clouds", prefs.getString("TEMP_CONDITION", ""));
        assertEquals(11, prefs.getInt("TEMP_CURRENT", 0));
        int min = prefs.getInt("TEMP_MIN", 0), max = prefs.getInt("TEMP_MAX", 0);
        // Min and max are accepted within bands (4 to 9 and 14 to 19) rather than as exact values.
        assertTrue(min >= 4 && min <= 9 && max >= 14 && max <= 19);
        // A confirmed search must record the same time as both the last refresh and the last
        // network call. The different defaults ("" and "x") keep the assertion from passing when
        // either key is missing.
        assertEquals(prefs.getString("TEMP_LAST_REFRESH_TIME", ""), prefs.getString("TEMP_LAST_NETW_CALL_TIME", "x"));
        assertNotNull(find(activity.findViewById(R.id.weatherBackground), "11\u00b0C"));
        // Confirming hides the dock panel again.
        assertEquals(View.GONE, AppState.dockLayout.getVisibility());
    }

    @Test
    public void unknownCityShowsNotFoundWithClearAndSavesNothing() {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        search(activity, "Atlantis");
        assertNotNull(find(AppState.dockLayout, "Unable to find the city"));
        assertEquals(View.VISIBLE, find(AppState.dockLayout, "Clear").getVisibility());
        // contains, rather than a comparison with a default value, proves the key was never
        // written.
        assertFalse(prefs.contains("TEMP_CITY"));
    }

    @Test
    public void fahrenheitIsSavedAndShownConverted() {
        prefs.edit().putInt("TEMP_CURRENT", 20).putInt("TEMP_MIN", 15).putInt("TEMP_MAX", 25).apply();
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        View screen = activity.findViewById(R.id.weatherBackground);
        assertNotNull(find(screen, "20\u00b0C"));

        ((View) find(screen, "Temperature unit").getParent()).performClick();
        // The unit row opens a choice in the dock panel, and picking Fahrenheit stores F.
        find(AppState.dockLayout, "Fahrenheit").performClick();
        assertEquals("F", prefs.getString("TEMP_UNIT", ""));
        // Conversion of the seeded Celsius values: 20 × 9/5 + 32 = 68, and likewise 15 gives 59
        // and 25 gives 77 for the min-max line.
        assertNotNull(find(screen, "68\u00b0F"));
        assertNotNull(find(screen, "59 - 77\u00b0F"));
        assertNotNull(find(screen, "Fahrenheit"));
    }

    @Test
    public void refreshCallsTheServiceOnlyWhenTheLastCallIsOverTwoHoursOld() {
        // A stamp one hour old is inside the two-hour window, so the first refresh must not call
        // the server.
        String hourAgo = stamp(System.currentTimeMillis() - 3600_000L);
        prefs.edit().putString("TEMP_CITY", "London").putInt("TEMP_CURRENT", 30).putString("TEMP_LAST_NETW_CALL_TIME", hourAgo).apply();
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        View refresh = (View) find(activity.findViewById(R.id.weatherBackground), "Refresh").getParent();

        refresh.performClick();
        // An empty queue shows no request was started. The refresh time is still recorded, while
        // the temperature and the last network call time stay as seeded.
        assertFalse(background.hasQueuedTasks());
        assertEquals(30, prefs.getInt("TEMP_CURRENT", 0));
        assertEquals(hourAgo, prefs.getString("TEMP_LAST_NETW_CALL_TIME", ""));
        assertTrue(prefs.contains("TEMP_LAST_REFRESH_TIME"));

        // Backdating the last call by three hours passes the two-hour limit. The second click
        // therefore queues a request, and its result, 11, replaces the seeded 30 once the task
        // runs and the looper idles.
        prefs.edit().putString("TEMP_LAST_NETW_CALL_TIME", stamp(System.currentTimeMillis() - 3 * 3600_000L)).apply();
        refresh.performClick();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, prefs.getInt("TEMP_CURRENT", 0));
    }

    @Test
    public void offlineRowsShowTheConnectMessageAndOpenNothing() {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // The active network is cleared after setup, so every row click afterwards sees no
        // connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View screen = activity.findViewById(R.id.weatherBackground);

        ((View) find(screen, "Refresh").getParent()).performClick();
        ((View) find(screen, "Change city").getParent()).performClick();
        ((View) find(screen, "Temperature unit").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(activity.getWindow().getDecorView(), "Please connect to the internet"));
        // While offline, none of the three rows opens the dock panel or queues a request.
        assertEquals(View.GONE, AppState.dockLayout.getVisibility());
        assertFalse(background.hasQueuedTasks());
    }

    /** Opens the city panel, types the city and presses search, then lets the request finish. */
    private void search(WeatherActivity activity, String city) {
        ((View) find(activity.findViewById(R.id.weatherBackground), "Change city").getParent()).performClick();
        // Only an EditText matches the empty string, and here that EditText is the city input.
        find(AppState.dockLayout, "").setText(city);
        find(AppState.dockLayout, "Search city").performClick();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first TextView under root showing text (the empty text finds the city input). */
    private static TextView find(View root, String text) {
        // A view matches when its text is equal and whether it is an EditText agrees with whether
        // the search text is empty. A non-empty search therefore never returns an EditText, so
        // text typed into the input cannot be taken for a label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && (root instanceof EditText) == text.isEmpty()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String stamp(long millis) {
        // Uses a 12-hour clock with an AM/PM marker, and the English locale fixes the marker text
        // whatever the device locale.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date(millis));
    }
}
