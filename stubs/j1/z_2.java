// Stand-in for the outside ad SDK's ad media type, under the minified name t1.x_2 uses (the SDK is not served here): a type only.
package j1;

/** Media held by a native-ad mapper. */
public interface z_2 {
}
