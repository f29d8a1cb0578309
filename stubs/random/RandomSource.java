// Small replacement for the Kotlin runtime's default random source.
package random;

import java.util.Random;

public final class RandomSource {
    public static final RandomSource shared = new RandomSource();
    public final Random random = new Random();
}
