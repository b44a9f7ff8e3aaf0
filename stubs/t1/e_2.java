// Stand-in for the outside ad SDK's mediation ad request interface, under the minified name t1.u_2 extends (the SDK is not served here): a type only.
package t1;

/** Base of the native mediation request t1.u_2. */
@Deprecated
public interface e_2 {
}
