/*
 * Checks the quote card against AppState.quoteItems. A QuoteScreenController fills a
 * QuoteCardViews, and clicks on its previous and next buttons move the shown index, which wraps at
 * both ends and is saved in prefs under quoteSeqKey. Copy puts the shown quote text on the
 * clipboard with a toast. Share starts an activity whose EXTRA_INTENT carries the quote and its
 * author.
 */
package quotes.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppState;
import app.common.LauncherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The quotes card as the Launcher starts it: previous and next wrap, copy and share the shown quote.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreenControllerTest {

    /**
     * Each card part is a RelativeLayout whose first child is a RelativeLayout whose first child
     * is the TextView; changing that nesting breaks this cast chain.
     */
    private static String text(RelativeLayout part) {
        return ((TextView) ((RelativeLayout) part.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void previousAndNextWrapAroundAndCopyAndShareTheShownQuote() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SharedPreferences prefs = LauncherUtils.getPrefs(activity);
        RelativeLayout page = new RelativeLayout(activity);
        activity.setContentView(page);
        QuoteCardViews card = new QuoteCardViews(activity);
        page.addView(card);
        // With nothing saved in prefs, the card starts at item 0, as asserted below.
        new QuoteScreenController(activity, activity, prefs, "", 20, 14, Typeface.DEFAULT).populate(card);
        int last = AppState.quoteItems.size() - 1;
        assertEquals(AppState.quoteItems.get(0).getText(), text(card.getQuoteDataBV()));

        // Previous from index 0 wraps to the last index and saves it; with 10 quotes it goes to 9.
        card.getPreviousButtonBV().performClick();
        assertEquals(AppState.quoteItems.get(last).getText(), text(card.getQuoteDataBV()));
        assertEquals(AppState.quoteItems.get(last).getAuthor(), text(card.getAuthorNameBV()));
        assertEquals(last, prefs.getInt(AppState.quoteSeqKey, -1));
        // From the last index, the first Next wraps to 0 and the second gives 1.
        card.getNextButtonBV().performClick();
        card.getNextButtonBV().performClick();
        assertEquals(AppState.quoteItems.get(1).getText(), text(card.getQuoteDataBV()));
        assertEquals(1, prefs.getInt(AppState.quoteSeqKey, -1));

        card.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppState.quoteItems.get(1).getText(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        card.getShareButtonBV().performClick();
        // The started activity's EXTRA_INTENT holds the send intent, whose text joins the quote
        // and its author with " - ".
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppState.quoteItems.get(1).getText() + " - " + AppState.quoteItems.get(1).getAuthor(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
