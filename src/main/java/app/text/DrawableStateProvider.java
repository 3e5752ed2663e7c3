/*
 * Lets a holder read the current drawable state array of an object.
 */
package app.text;

public interface DrawableStateProvider {
    int[] getState();
}
