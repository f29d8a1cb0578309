// Small replacement for a library marker type.
package tags;

public interface Tagged {
}
