// Small replacement for the Kotlin runtime's range helpers.
package util;

import java.util.NoSuchElementException;

import random.RandomSource;

import ranges.IntSpan;

public final class RangeUtils {
    /** 0 to n - 1. */
    public static IntSpan upTo(int n) {
        return new IntSpan(0, n - 1);
    }

    /** A uniform pick from the span; an empty span throws. */
    public static int random(RandomSource source, IntSpan span) {
        if (span.last < span.first) {
            throw new NoSuchElementException("Cannot get random in empty range: " + span.first + ".." + span.last);
        }
        return span.first + source.random.nextInt(span.last - span.first + 1);
    }
}
