// Stand-in for the outside ad SDK's mediation configuration, under the name app.launch.LaunchArgs uses (the SDK is not served here): a type only.
package ads.mediation;

/** One mediation configuration in a LaunchArgs list. */
public interface LaunchItem {
}
