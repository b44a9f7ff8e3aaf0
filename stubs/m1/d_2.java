// Stand-in for the outside ad SDK's native-ad options type, under the minified name t1.u_2 uses (the SDK is not served here): a type only.
package m1;

/** Options of a native-ad request. */
public interface d_2 {
}
