// Plain stand-in for the consent SDK's form load callback.
package callbacks;

public interface FormLoadCallback {
    void onConsentFormLoaded(consent.ConsentDialog form);
}
