/*
 * Removes characters whose code is at or below a space, such as spaces, tabs and newlines, from
 * both ends of the query.
 */
package app.search.suggestion;

import rx.functions.Func1;

public final class TrimWhitespace implements Func1 {
    public static final TrimWhitespace INSTANCE = new TrimWhitespace();

    @Override
    public final Object call(Object query) {
        String text = (String) query;

        // Drops leading and trailing characters at or below a space
        int startIndex = 0;
        int endIndex = text.length() - 1;
        boolean startFound = false;

        // The loop scans forward to the first kept character, then backward from the end. For "
        // ab ", start moves to 2 and end drops from 4 to 3, giving "ab". An all-blank or empty
        // string ends with start past end and returns "".
        while (startIndex <= endIndex) {
            int index = !startFound ? startIndex : endIndex;
            boolean match = text.charAt(index) <= ' ';
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }
                --endIndex;
            }
        }

        return text.subSequence(startIndex, endIndex + 1).toString();
    }
}
