// Plain stand-in for the ads SDK's init callback.
package callbacks;

public interface InitCallback {
    void onInitialized(com.google.android.gms.internal.ads.in0 status);
}
