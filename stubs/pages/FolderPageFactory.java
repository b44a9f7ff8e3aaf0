// Stand-in for the outside ad SDK's banner size, under the name app.launch.LaunchArgs uses (the SDK is not served here): a type only.
package pages;

/** Banner size held by LaunchArgs. */
public interface FolderPageFactory {
}
