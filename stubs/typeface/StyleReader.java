// Small replacement for the AndroidX typeface helper's style reader.
package typeface;

public interface StyleReader {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
