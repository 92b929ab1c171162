/*
 * Holds nothing; an instance carries no state and its constructor does no work.
 */
package app.websites;

public class EmptyHolder {
    public EmptyHolder() {
    }
}
