/*
 * Mutable static settings: a preferences key and an apps-list flag.
 */
package launcher.icons;

public class Constants {

    public static String appsListNumberKey = "APPS_LIST_NUMBER";

    public static Boolean appsListEnabled = false;
}
