// Plain stand-in for the consent SDK's dismiss callback.
package callbacks;

public interface DismissCallback {
    void run();
}
