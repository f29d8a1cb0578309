// Small replacement for the injection library's provider.
package inject;

public interface InstanceProvider {
    Object get();
}
