package app.settings;

/**
 * What AbstractSettings.getSettings() hands out; the home page has none.
 */
public abstract class LayoutSettings {
}
