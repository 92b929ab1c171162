// Stand-in for Firebase Remote Config (not served): keeps its defaults; a fetch completes with nothing new unless a run set fetched values.
package b.h.d.u;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private static h_2 instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /** getInstance */
    public static synchronized h_2 d() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    /** getString: the activated value, else the default, else "". */
    public synchronized String c(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** setDefaults */
    public synchronized void f(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    /** fetch(cacheExpirationSeconds): there is no server, so it completes at once. */
    public Task b(long cacheExpirationSeconds) {
        return new Task();
    }

    /** Makes the fetched values the active ones; true when there were any. */
    public synchronized boolean activate() {
        boolean changed = !fetched.isEmpty();
        active.putAll(fetched);
        fetched.clear();
        return changed;
    }

    /** For a run or test: a value as if fetched from the server, active after the next activate. */
    public synchronized void setFetched(String key, String value) {
        fetched.put(key, value);
    }

    /** The fetch task; b(listener) = addOnCompleteListener. */
    public static class Task {
        public Task b(OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }
}
