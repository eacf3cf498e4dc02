/*
 * Holds a fixed, ordered array of twelve attribute resource ids.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903672, 2130903996, 2130904053, 2130904064};
}
