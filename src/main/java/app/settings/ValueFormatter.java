package app.settings;

/**
 * What AbstractSettings.getFormatter() hands out; the home page has none.
 */
public abstract class ValueFormatter {
}
