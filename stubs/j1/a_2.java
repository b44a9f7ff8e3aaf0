// Stand-in for the outside ad SDK's ad error type, under the minified name t1.r_2 uses (the SDK is not served here): a type only.
package j1;

/** Error handed to a failed native-ad load. */
public interface a_2 {
}
