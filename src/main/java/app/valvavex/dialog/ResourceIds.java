/*
 * Holds two single-element int arrays of attribute resource ids.
 */
package app.valvavex.dialog;

public final class ResourceIds {
    public static final int[] themeAttrs = {2130969363};
    public static final int[] layoutAttrs = {2130968782};
}
