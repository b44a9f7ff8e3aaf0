/*
 * Declares a RelativeLayout that must hand out the nine RelativeLayout parts of a quote card
 * through abstract getters: heading, author image, quote text, author name, four buttons and the
 * full-screen holder. QuoteCardViews implements them.
 */
package quotes.ui;

import android.content.Context;
import android.widget.RelativeLayout;

public  abstract class QuoteCardLayout extends RelativeLayout {
	public QuoteCardLayout(Context context) {
		super(context);
	}

	public abstract RelativeLayout getAuthorImageBV();

	public abstract RelativeLayout getAuthorNameBV();

	public abstract RelativeLayout getCopyButtonBV();

	public abstract RelativeLayout getNextButtonBV();

	public abstract RelativeLayout getPreviousButtonBV();

	public abstract RelativeLayout getQuoteDataBV();

	public abstract RelativeLayout getQuoteHeadingBV();

	public abstract RelativeLayout getQuotesFullScreenBV();

	public abstract RelativeLayout getShareButtonBV();
}
