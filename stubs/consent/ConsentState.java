// Plain stand-in for the consent SDK's status: 2 (required) until the form is shown, then 3 (obtained).
package consent;

public final class ConsentState {
    public int status = 2;

    public int getStatus() {
        return status;
    }
}
