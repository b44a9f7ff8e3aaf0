// Stand-in for the outside ad SDK's native-ad image type, under the minified name t1.x_2 uses (the SDK is not served here): a type only.
package m1;

/** Image of a native ad. */
public interface c_2 {
}
