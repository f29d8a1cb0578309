// Plain stand-in for the ads SDK's load listener.
package widget;

public interface AdLoadListener {
    void onAdLoaded(String result);
}
