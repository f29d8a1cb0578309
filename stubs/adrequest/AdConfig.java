// Plain stand-in for an ad request.
package adrequest;

public final class AdConfig {
    public final String params;

    public AdConfig(String params) {
        this.params = params;
    }
}
