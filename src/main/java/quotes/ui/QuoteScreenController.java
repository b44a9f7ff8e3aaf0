/*
 * Builds a full-screen quote card inside a QuoteCardViews and wires its buttons to page through
 * quotes. populate loads the quotes from LauncherDatabase into the shared AppState.quoteItems list
 * and creates nine RelativeLayout parts. It registers them through setViews, fills each with fill,
 * and shows the quote at the index stored in preferences under AppState.quoteSeqKey. The previous
 * and next handlers move that stored index with wrap-around, while copy and share read it to act
 * on the current quote. The handlers read the list and the index at click time, so a later
 * populate or any other writer of that key changes what they see.
 */
package quotes.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppState;

import com.lw.computerlauncher.R;

import java.util.ArrayList;

import launcher.storage.LauncherDatabase;

public class QuoteScreenController {
    /**
     * Used to create every view, open the database, reach the clipboard service, load string
     * resources, show the toast and start the share chooser.
     */
    private Context context;
    private Activity activity;
    /**
     * Holds the current quote index under AppState.quoteSeqKey; every handler rereads it on click,
     * and previous and next write it back with apply.
     */
    private SharedPreferences preferences;
    private String author;
    /**
     * Text size for the heading only; populate sets it after fill has applied bodySize, so it
     * replaces that size.
     */
    private int headingSize;
    /**
     * Text size that fill gives every TextView, including the four button labels.
     */
    private int bodySize;
    /**
     * Applied by fill to every TextView on the card, the heading included.
     */
    private Typeface typeface;

    /**
     * Only stores the collaborators; no view is built until populate is called.
     */
    public QuoteScreenController(Context context, Activity activity, SharedPreferences preferences, String author, int headingSize, int bodySize, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.preferences = preferences;
        this.author = author;
        this.headingSize = headingSize;
        this.bodySize = bodySize;
        this.typeface = typeface;
    }

    /**
     * Picks the drawable by a case-insensitive match against the full name, so "buddha" matches
     * but "Gautama Buddha" does not. A null or unlisted author falls through to the contacts
     * drawable, because equalsIgnoreCase returns false for null.
     */
    private void setQuoteImage(ImageView imageView, String author) {
        if ("A. P. J. Abdul Kalam".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_apj);
        } else if ("William Shakespeare".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_william_shakespeare);
        } else if ("Swami Vivekananda".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_swami_vivekanand);
        } else if ("Abraham Lincoln".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_abraham_lincoln);
        } else if ("Buddha".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_buddha);
        } else if ("Nelson Mandela".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_nelson_mandela);
        } else if ("Albert Einstein".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_albert_einstein);
        } else if ("Aristotle".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_aristotle);
        } else if ("Henry Ford".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_henry_ford);
        } else if ("Plato".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_plato);
        } else if ("Thomas Edison".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_thomas_edison);
        } else if ("Oscar Wilde".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_oscar_wilde);
        } else if ("Martin Luther King Jr".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_martin_luther);
        } else if ("Mahatma Gandhi".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_gandhi);
        } else if ("Mother Teresa".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_mother_teresa);
        } else if ("Walt Whitman".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_walt_whitman);
        } else if ("Stephen King".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_stephen_king);
        } else if ("Napoleon Hill".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_napoleon_hill);
        } else if ("Jim Rohn".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_jim_rohn);
        } else if ("Robert Frost".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_robert_frost);
        } else if ("Steve Jobs".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_steve_jobs);
        } else if ("Benjamin Franklin".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_benjamin_franklin);
        } else if ("Bruce Lee".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_bruce_lee);
        } else if ("Elon Musk".equalsIgnoreCase(author)) {
            imageView.setImageResource(R.drawable.quote_elon_musk);
        } else {
            imageView.setImageResource(R.drawable.contacts);
        }
    }

    /**
     * Puts view, in a RelativeLayout, into part and places part below the given part (at the top
     * for null). Texts are white in the card's typeface at the body size.
     */
    private <T extends View> T fill(RelativeLayout part, T view, RelativeLayout below) {
        // The extra holder is why the handlers reach the view with getChildAt(0) twice: the part's
        // first child is the holder, and the holder's first child is the view.
        RelativeLayout holder = new RelativeLayout(context);
        holder.addView(view);
        part.addView(holder);
        // The part needs a fresh id before a later part can name it in a BELOW rule, so the part
        // above must be filled before the part placed under it.
        part.setId(View.generateViewId());
        part.setPadding(20, 20, 20, 20);
        // New params replace any the part had, so extra rules must be added after this call, as
        // the RIGHT_OF rules in populate are.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With null, no BELOW rule is added, so RelativeLayout puts the part at the top-left of
        // quotesFullScreenBV.
        if (below != null) {
            params.addRule(RelativeLayout.BELOW, below.getId());
        }
        part.setLayoutParams(params);
        // Only TextViews get color, size and typeface; for the ImageView this block is skipped.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
            ((TextView) view).setTextSize(bodySize);
            ((TextView) view).setTypeface(typeface);
        }
        return view;
    }

    public void populate(final QuoteCardViews quoteCardViews) {
        // Replaces the shared list on each call, so handlers created by an earlier populate also
        // read the new list from then on.
        AppState.quoteItems = new ArrayList<>();
        // The database is opened, read and closed in one pass; loadQuotes is handed the new empty
        // list, and what ends up in it is what every handler pages through.
        LauncherDatabase launcherDatabase = new LauncherDatabase(context);
        launcherDatabase.open();
        launcherDatabase.loadQuotes(AppState.quoteItems);
        launcherDatabase.close();
        // The card fills its parent, and the dark gray background sits behind the white text that
        // fill applies.
        quoteCardViews.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        quoteCardViews.setBackgroundColor(Color.DKGRAY);

        // Card parts, all held by the full-screen layout

        final RelativeLayout quotesFullScreenBV = new RelativeLayout(context);
        final RelativeLayout quoteHeadingBV = new RelativeLayout(context);
        final RelativeLayout authorImageBV = new RelativeLayout(context);
        final RelativeLayout quoteDataBV = new RelativeLayout(context);
        final RelativeLayout authorNameBV = new RelativeLayout(context);

        final RelativeLayout previousButtonBV = new RelativeLayout(context);
        final RelativeLayout nextButtonBV = new RelativeLayout(context);
        final RelativeLayout shareButtonBV = new RelativeLayout(context);
        final RelativeLayout copyButtonBV = new RelativeLayout(context);

        // Adding all eight parts to quotesFullScreenBV makes them siblings, which the BELOW and
        // RIGHT_OF rules need in order to resolve each other's ids.
        quotesFullScreenBV.addView(quoteHeadingBV);
        quotesFullScreenBV.addView(authorImageBV);
        quotesFullScreenBV.addView(quoteDataBV);
        quotesFullScreenBV.addView(authorNameBV);
        quotesFullScreenBV.addView(previousButtonBV);
        quotesFullScreenBV.addView(nextButtonBV);
        quotesFullScreenBV.addView(shareButtonBV);
        quotesFullScreenBV.addView(copyButtonBV);

        // setViews only stores references; the QuoteCardViews getters return null until this call.
        quoteCardViews.setViews(quotesFullScreenBV, quoteHeadingBV, authorImageBV, quoteDataBV, authorNameBV, previousButtonBV,
                nextButtonBV, shareButtonBV, copyButtonBV);

        // Each part gets its first child, a RelativeLayout holding the view the handlers read.
        // The parts stack top to bottom, the buttons side by side under the author's name, and
        // show the quote at the saved index.
        quoteCardViews.addView(quotesFullScreenBV);
        // Worked order: the heading goes at the top, the image below the heading, the quote below
        // the image and the author below the quote. Each call relies on the part it names already
        // having an id.
        TextView heading = fill(quoteHeadingBV, new TextView(context), null);
        heading.setText(R.string.quote_heading);
        // Replaces the bodySize that fill has just set.
        heading.setTextSize(headingSize);
        ImageView imageView = fill(authorImageBV, new ImageView(context), quoteHeadingBV);
        TextView textViewQuote = fill(quoteDataBV, new TextView(context), authorImageBV);
        TextView textViewAuthor = fill(authorNameBV, new TextView(context), quoteDataBV);
        // All four buttons are placed below the author name; the RIGHT_OF rules then added to the
        // params fill set chain them from left to right as previous, next, share and copy, where
        // otherwise they would overlap.
        fill(previousButtonBV, new TextView(context), authorNameBV).setText(R.string.quote_previous);
        fill(nextButtonBV, new TextView(context), authorNameBV).setText(R.string.quote_next);
        fill(shareButtonBV, new TextView(context), authorNameBV).setText(R.string.share);
        fill(copyButtonBV, new TextView(context), authorNameBV).setText(R.string.quote_copy);
        ((RelativeLayout.LayoutParams) nextButtonBV.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, previousButtonBV.getId());
        ((RelativeLayout.LayoutParams) shareButtonBV.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, nextButtonBV.getId());
        ((RelativeLayout.LayoutParams) copyButtonBV.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, shareButtonBV.getId());
        // Defaults to 0 when no index has been stored yet.
        int seq = preferences.getInt(AppState.quoteSeqKey, 0);
        // If the stored index is past the end, for example 7 with 5 quotes, or the list is empty,
        // the image and texts stay unset until a button is pressed.
        if (seq < AppState.quoteItems.size()) {
            setQuoteImage(imageView, AppState.quoteItems.get(seq).getAuthor());
            textViewQuote.setText(AppState.quoteItems.get(seq).getText());
            textViewAuthor.setText(AppState.quoteItems.get(seq).getAuthor());
        }

        // Steps back one quote, wrapping from the first to the last, and stores the new index.
        previousButtonBV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks the views up through each part's holder instead of using the locals of
                // populate.
                ImageView imageView = (ImageView) ((RelativeLayout) authorImageBV.getChildAt(0)).getChildAt(0);
                TextView textViewQuote = (TextView) ((RelativeLayout) quoteDataBV.getChildAt(0)).getChildAt(0);
                TextView textViewAuthor = (TextView) ((RelativeLayout) authorNameBV.getChildAt(0)).getChildAt(0);

                int i = preferences.getInt(AppState.quoteSeqKey, 0);
                // Wraps to the last quote: with 5 quotes, a stored 0 jumps to index 4.
                if (i <= 0) {
                    int jumpPoint = (AppState.quoteItems.size() - 1);
                    setQuoteImage(imageView, AppState.quoteItems.get(jumpPoint).getAuthor());
                    textViewQuote.setText(AppState.quoteItems.get(jumpPoint).getText());
                    textViewAuthor.setText(AppState.quoteItems.get(jumpPoint).getAuthor());
                    preferences.edit().putInt(AppState.quoteSeqKey, jumpPoint).apply();
                } else {
                    // Clamps an index past the end before stepping back: with 5 quotes, stored 3
                    // becomes 2, and stored 7 becomes min(7, 5) - 1 = 4, the last quote.
                    i = Math.min(i, AppState.quoteItems.size()) - 1;
                    setQuoteImage(imageView, AppState.quoteItems.get(i).getAuthor());
                    textViewQuote.setText(AppState.quoteItems.get(i).getText());
                    textViewAuthor.setText(AppState.quoteItems.get(i).getAuthor());
                    preferences.edit().putInt(AppState.quoteSeqKey, i).apply();
                }

            }
        });


        // Steps forward one quote, wrapping from the last back to the first, and stores the new
        // index.
        nextButtonBV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = (ImageView) ((RelativeLayout) authorImageBV.getChildAt(0)).getChildAt(0);
                TextView textViewQuote = (TextView) ((RelativeLayout) quoteDataBV.getChildAt(0)).getChildAt(0);
                TextView textViewAuthor = (TextView) ((RelativeLayout) authorNameBV.getChildAt(0)).getChildAt(0);

                int i = preferences.getInt(AppState.quoteSeqKey, 0);
                // Any index at or past the last wraps to 0: with 5 quotes, stored 4 and stored 7
                // both go to 0, while stored 2 becomes 3 below.
                if (i >= (AppState.quoteItems.size() - 1)) {
                    setQuoteImage(imageView, AppState.quoteItems.get(0).getAuthor());
                    textViewQuote.setText(AppState.quoteItems.get(0).getText());
                    textViewAuthor.setText(AppState.quoteItems.get(0).getAuthor());
                    preferences.edit().putInt(AppState.quoteSeqKey, 0).apply();
                } else {
                    i++;
                    setQuoteImage(imageView, AppState.quoteItems.get(i).getAuthor());
                    textViewQuote.setText(AppState.quoteItems.get(i).getText());
                    textViewAuthor.setText(AppState.quoteItems.get(i).getAuthor());
                    preferences.edit().putInt(AppState.quoteSeqKey, i).apply();
                }

            }
        });

        // Copies only the quote text, without the author, to the clipboard and confirms it with a
        // short toast.
        copyButtonBV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = preferences.getInt(AppState.quoteSeqKey, 0);
                // An index at or past the list size returns without copying or showing the toast.
                if (i >= AppState.quoteItems.size()) {
                    return;
                }
                // The clip is set only when a clipboard manager is returned, but the toast below
                // is shown either way.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("message", "" + AppState.quoteItems.get(i).getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(context, context.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });


        // Sends "text - author" as plain text through the system chooser, then hides the shared
        // desktop layout if one is set.
        shareButtonBV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = preferences.getInt(AppState.quoteSeqKey, 0);
                // Same range guard as copy: an index at or past the list size sends nothing.
                if (i >= AppState.quoteItems.size()) {
                    return;
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppState.quoteItems.get(i).getText() + " - " + AppState.quoteItems.get(i).getAuthor());
                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                // AppState.desktopLayout is shared and may be null; it is set to GONE, taking no
                // layout space, only after the chooser has been started.
                RelativeLayout desktopLayout = AppState.desktopLayout;
                if (desktopLayout != null) {
                    desktopLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
