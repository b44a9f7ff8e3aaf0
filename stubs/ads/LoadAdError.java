// Stand-in for the outside ad SDK's load error (the SDK is not served here): what every load reports, as no ad is ever served.
package ads;

/** Failure handed to a load callback's onAdFailedToLoad. */
public final class LoadAdError {
}
