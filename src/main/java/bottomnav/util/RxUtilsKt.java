/*
 * Static helpers of three kinds. Compare-and-set loops keep a request count in an AtomicLong, with
 * Long.MAX_VALUE as an unbounded cap. Ports of Kotlin string and collection functions check for
 * null arguments through Intrinsics. RxJava error helpers rethrow fatal throwables before passing
 * the rest on to an Observer.
 */
package bottomnav.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import rx.Observer;
import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.exceptions.OnErrorThrowable;

public final class RxUtilsKt {

    /**
     * An overflowing positive sum wraps negative, so it is capped, e.g. Long.MAX_VALUE + 1 →
     * Long.MAX_VALUE.
     */
    public static long addCapped(long a, long b) {
        final long u = a + b;
        return u < 0 ? Long.MAX_VALUE : u;
    }

    /**
     * Retries until no other thread changed the value between get and compareAndSet. Returns the
     * old value, e.g. requested 5 and n 3 stores 8 and returns 5.
     */
    public static long getAndAddCapped(AtomicLong requested, long n) {
        while (true) {
            long r = requested.get();
            long u = addCapped(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Smallest power of two not below x for positive x: x = 5 gives 4 with 29 leading zeros, so 1
     * << 3 = 8; x = 8 also gives 8, and x = 1 gives 1.
     */
    public static int nextPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }

    /**
     * A negative amount throws; zero returns false so callers can skip an empty request.
     */
    public static boolean checkNonZeroRequest(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required but it was " + n);
        }
        return  (n != 0);
    }

    /**
     * Long.MAX_VALUE means unbounded and is never decreased. Otherwise n is subtracted in a retry
     * loop, e.g. 5 minus 2 stores and returns 3, while 2 minus 5 throws.
     */
    public static long subtractRequested(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return  Long.MAX_VALUE;
            }
            long remaining = current - n;
            if (remaining < 0) {
                throw new IllegalStateException("More produced than requested: " + remaining);
            }
            if (requested.compareAndSet(current, remaining)) {
                return remaining;
            }
        }
    }

    /**
     * Kotlin's lazy with no mode argument uses synchronized initialisation, so the initializer
     * runs once even across threads.
     */
    public static final <T> Lazy<T> lazySynchronized(final Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    /**
     * The returned list is fixed-size and unmodifiable.
     */
    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    public static final <T> int collectionSize(Iterable<? extends T> iterable, int defaultSize) {

        Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");
        // Only a Collection knows its size; any other iterable gives defaultSize.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * Example: -7 and 3 gives r = -1, then 2; 7 and -3 gives r = 1, then -2. An other of 0 throws
     * ArithmeticException.
     */
    public static final int floorMod(int value, int other) {
        int r = value % other;
        // the result takes the divisor's sign
        return (r != 0 && (r ^ other) < 0) ? (r + other) : r;
    }

    /**
     * Never returns normally: runtime exceptions and errors are rethrown as they are, and anything
     * else is wrapped in a RuntimeException.
     */
    public static RuntimeException wrapAsRuntime(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException)throwable;
        }
        else if (throwable instanceof Error) {
            throw (Error)throwable;
        }
        else {
            throw new RuntimeException(throwable);
        }
    }

    /**
     * Bit 4 of defaultMask forces a case-sensitive match. Example: replacing "a" with "xy" in
     * "banana" copies "b", "n" and "n" before the matches at 1, 3 and 5, then stops when the
     * search from 6 finds nothing, giving "bxynxynxy".
     */
    public static final String replaceString(String text, String oldValue, String newValue, boolean ignoreCase, int defaultMask) {
        if ((defaultMask & 4) != 0) {
            ignoreCase = false;
        }
        Intrinsics.checkNotNullParameter(text, "$this$replace");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        int occurrenceLength = oldValue.length();
        int occurrenceIndex = StringsKt.indexOf(text, oldValue, 0, ignoreCase);
        if (occurrenceIndex < 0) {
            return text;
        }
        // The next search starts at least one character past a match, so an empty oldValue cannot
        // match the same spot forever.
        int distanceGuess = occurrenceLength >= 1 ? occurrenceLength : 1;
        int initialStringLength = text.length();
        int resultLength = initialStringLength - occurrenceLength + newValue.length();
        // The length only goes negative when the int sum overflows, and that is reported as
        // running out of memory.
        if (resultLength < 0) {
            throw (new OutOfMemoryError());
        }
        else {
            StringBuilder stringBuilder = new StringBuilder(resultLength);
            int startCopyIndex = 0;
            do {
                stringBuilder.append(text, startCopyIndex, occurrenceIndex).append(newValue);
                startCopyIndex = occurrenceIndex + occurrenceLength;
                // A match at the end of the text, possible only for an empty oldValue, ends the
                // loop.
                if (occurrenceIndex >= initialStringLength)
                    break;
                occurrenceIndex = StringsKt.indexOf(text, oldValue, occurrenceIndex + distanceGuess, ignoreCase);
            } while (occurrenceIndex > 0);

            stringBuilder.append(text, startCopyIndex, initialStringLength);
            return stringBuilder.toString();
        }
    }

    public static final boolean regionMatchesWithCase(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(text, "$this$regionMatches");
        Intrinsics.checkNotNullParameter(other, "other");
        return !ignoreCase ? text.regionMatches(thisOffset, other, otherOffset, length) :
                text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static final boolean stringEqualsOptionalCase(String text, String anotherString, boolean ignoreCase) {
        // A null text equals only a null other string.
        return text == null ? anotherString == null : (!ignoreCase ? text.equals(anotherString) : text.equalsIgnoreCase(anotherString));
    }

    /**
     * Returns normally for any throwable not listed, so callers only go on to deliver non-fatal
     * errors.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof OnErrorNotImplementedException) {
            throw (OnErrorNotImplementedException)t;
        } else if (t instanceof OnErrorFailedException) {
            throw (OnErrorFailedException)t;
        } else if (t instanceof OnCompletedFailedException) {
            throw (OnCompletedFailedException)t;
        } else if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError)t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath)t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError)t;
        }

    }

    public static void onErrorSafe(Throwable t, Observer<?> subscriber) {
        throwIfFatal(t);
        subscriber.onError(t);
    }

    public static void onErrorWithValue(Throwable t, Observer<?> subscriber, Object value) {
        throwIfFatal(t);
        // The value being processed is attached as the error's last cause before delivery.
        subscriber.onError(OnErrorThrowable.addValueAsLastCause(t, value));
    }

    public static void throwIfErrors(List<? extends Throwable> errors) {
        // Null or empty does nothing; several errors become one CompositeException, and a single
        // one is rethrown as it is or wrapped if checked.
        if (errors != null && !errors.isEmpty()) {
            if (errors.size() != 1) {
                throw new CompositeException(errors);
            } else {
                Throwable err = errors.get(0);
                if (err instanceof RuntimeException) {
                    throw (RuntimeException)err;
                } else if (err instanceof Error) {
                    throw (Error)err;
                } else {
                    throw new RuntimeException(err);
                }
            }
        }
    }
}
