/*
 * Limits progress notifications to one per second: shouldUpdate returns true only after a full
 * second has passed, counting the first second from construction.
 */
package app.download;

public class ProgressThrottle {
    public long lastUpdateNanos = System.nanoTime();

    public ProgressThrottle() {

    }

    public boolean shouldUpdate() {
        if (System.nanoTime() - lastUpdateNanos >= 1_000_000_000L) {
            lastUpdateNanos = System.nanoTime();
            return true;
        }
        return false;
    }
}
