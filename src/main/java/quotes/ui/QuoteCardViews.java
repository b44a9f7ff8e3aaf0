/*
 * Implements the QuoteCardLayout getters by returning references that setViews stores, so the card
 * parts are built elsewhere and only recorded here. QuoteScreenController.populate creates the
 * parts and then calls setViews. Every getter returns null until that call.
 */
package quotes.ui;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stores all the references to various views
 *
 *
 */
public class QuoteCardViews extends QuoteCardLayout {
	/**
	 * Package-private, so any code in quotes.ui can also read or replace these fields directly,
	 * without going through setViews.
	 */
	RelativeLayout quotesFullScreenBV, quoteHeadingBV, authorImageBV, quoteDataBV, authorNameBV, previousButtonBV,
			nextButtonBV, shareButtonBV, copyButtonBV;

	public QuoteCardViews(Context context) {
		super(context);
	}

	/**
	 * Argument order matters: all nine parameters share one type, so swapping two still compiles
	 * but mislabels the parts; populate passes them in this same order.
	 */
	public void setViews(RelativeLayout quotesFullScreenBV, RelativeLayout quoteHeadingBV,
	                     RelativeLayout authorImageBV, RelativeLayout quoteDataBV, RelativeLayout authorNameBV,
	                     RelativeLayout previousButtonBV, RelativeLayout nextButtonBV, RelativeLayout shareButtonBV,
	                     RelativeLayout copyButtonBV) {
		this.quotesFullScreenBV = quotesFullScreenBV;
		this.quoteHeadingBV = quoteHeadingBV;
		this.authorImageBV = authorImageBV;
		this.quoteDataBV = quoteDataBV;
		this.authorNameBV = authorNameBV;
		this.previousButtonBV = previousButtonBV;
		this.nextButtonBV = nextButtonBV;
		this.shareButtonBV = shareButtonBV;
		this.copyButtonBV = copyButtonBV;
	}

	@Override
	public RelativeLayout getAuthorImageBV() {
		return authorImageBV;
	}

	@Override
	public RelativeLayout getAuthorNameBV() {
		return authorNameBV;
	}

	@Override
	public RelativeLayout getCopyButtonBV() {
		return copyButtonBV;
	}

	@Override
	public RelativeLayout getNextButtonBV() {
		return nextButtonBV;
	}

	@Override
	public RelativeLayout getPreviousButtonBV() {
		return previousButtonBV;
	}

	@Override
	public RelativeLayout getQuoteDataBV() {
		return quoteDataBV;
	}

	@Override
	public RelativeLayout getQuoteHeadingBV() {
		return quoteHeadingBV;
	}

	@Override
	public RelativeLayout getQuotesFullScreenBV() {
		return quotesFullScreenBV;
	}

	@Override
	public RelativeLayout getShareButtonBV() {
		return shareButtonBV;
	}
}
