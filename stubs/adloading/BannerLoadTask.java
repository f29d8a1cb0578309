// Plain stand-in for the ads SDK's background banner load: the same load as io.
package adloading;

import android.content.Context;

import adrequest.AdConfig;
import adrequest.AdKind;

import com.google.android.gms.internal.ads.io;

import widget.AdLoadListener;

public final class BannerLoadTask implements Runnable {
    private final Context context;
    private final AdConfig config;
    private final AdLoadListener listener;

    public BannerLoadTask(Context context, AdConfig config, AdLoadListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void run() {
        new io(context, AdKind.BANNER, config.params, null, 0).Q(listener);
    }
}
