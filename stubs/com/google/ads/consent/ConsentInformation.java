// Stand-in for Google's consent SDK ConsentInformation (not served): keeps the status the app sets, in memory.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    private final Data data = new Data();

    /** getInstance */
    public static synchronized ConsentInformation c(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** setConsentStatus */
    public void h(ConsentStatus status) {
        data.status = status;
    }

    /** the stored consent data */
    public Data f() {
        return data;
    }

    public static class Data {
        ConsentStatus status = ConsentStatus.UNKNOWN;

        /** getConsentStatus */
        public ConsentStatus g() {
            return status;
        }
    }
}
