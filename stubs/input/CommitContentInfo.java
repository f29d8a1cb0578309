// Small replacement for the AndroidX wrapper of an input method's content.
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Unlike AndroidX's InputContentInfoCompat, has no releasePermission and is built from an
 * InputContentInfo, not from URIs.
 */
public class CommitContentInfo {
    private final InputContentInfo info;

    public CommitContentInfo(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
