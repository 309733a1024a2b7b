/*
 * Holds a single resource id in a one-element int array.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] resourceIds = {2130904081};
}
