// Stand-in for the outside ad SDK's mediation listener error type, under the minified name t1.r_2 uses (the SDK is not served here): a type only.
package m1;

/** Error reported to a mediation listener. */
public interface e_2 {
}
