// Stand-in for the outside ad SDK's ad listener, as adview.AdContainer names it (the SDK is not served here): a type only.
package ads;

/** Listener of a banner's ad events. */
public abstract class AdListener {
}
