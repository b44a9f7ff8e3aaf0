// Stand-in for the outside consent SDK's consent result (the SDK is not served here): consent is not required here, so it carries nothing.
package consent;

/** Result handed to the privacy-options listener. */
public final class ConsentInfo {
}
