/*
 * Serves two separate callbacks through one stored target object. For input-method content, it
 * optionally requests URI read permission, builds a single-item clip with the link URI and extras,
 * and passes the payload to ViewContent.performReceive for the target view. For a loaded consent
 * form, it stores the form on the target ConsentManager, then either shows the form or lets the
 * manager proceed, depending on the consent status.
 */
package app.handlers;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import ads.ConsentManager;

import callbacks.FormLoadCallback;

import common.Holder;

import consent.ConsentDialog;
import consent.ConsentState;

import content.ContentBuilder;
import content.LegacyContentBuilder;
import content.PlatformContentBuilder;
import content.ViewContent;

import input.CommitContentInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * The target field is cast to View in onCommitContent and to ConsentManager in onConsentFormLoaded,
 * so an instance only works for the callback matching the object it was built with.
 */
public final class ContentCommitHandler implements FormLoadCallback {

    public final Object target;

    public ContentCommitHandler(Object target) {
        this.target = target;
    }

    /**
     * inputContentInfo.value must hold a CommitContentInfo, since every read below casts it. The
     * method returns true only when performReceive gives back null.
     */
    public final boolean onCommitContent(Holder inputContentInfo, int flags, Bundle opts) {
        View view = (View)this.target;
        // On API 25 and later, when the input method grants read permission on the URI, permission
        // is requested first. If that fails, a warning is logged, false is returned, and nothing
        // is delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((CommitContentInfo)inputContentInfo.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            InputContentInfo inputContentInfoCompat = (InputContentInfo)((CommitContentInfo)inputContentInfo.value).unwrap();

            // The bundle is copied so the caller's opts are not changed, and a null opts gets a
            // fresh bundle. Either way, the platform InputContentInfo is added so the receiver can
            // reach it.
            Bundle copy;
            if (opts == null) {
                copy = new Bundle();
            } else {
                copy = new Bundle(opts);
            }
            opts = copy;
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoCompat);
        }

        // The clip has the content's description and one item holding the content URI.
        ClipData clip = new ClipData(((CommitContentInfo)inputContentInfo.value).getDescription(), new ClipData.Item(((CommitContentInfo)inputContentInfo.value).getContentUri()));
        // API 31+ uses the platform builder, older versions the legacy one; both get the same clip
        // and the input method as its source.
        ContentBuilder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new PlatformContentBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD) : new LegacyContentBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        // The link URI and extras (including the added entry when permission was granted) travel
        // with the payload to the view.
        builder.setLinkUri(((CommitContentInfo)inputContentInfo.value).getLinkUri());
        builder.setExtras(opts);
        Object result = ViewContent.performReceive(view, builder.build());
        return result == null;
    }

    @Override
    public final void onConsentFormLoaded(ConsentDialog consentForm) {
        ConsentManager manager = (ConsentManager)this.target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // The form is stored before the status check, so a later menu tap can show it again
        // through manager.consentForm.
        manager.consentForm = consentForm;
        ConsentState consentInformation = manager.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        } else {
            // Status 2 shows the form, and its dismissal runs DelayedConsentAction in mode 1.
            // Every other status skips the form and calls proceed. consentInformation must already
            // be set, or this throws.
            if (consentInformation.getStatus() == 2) {
                ConsentDialog form = manager.consentForm;
                if (form == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentForm");
                    throw null;
                } else {
                    form.show(manager.activity, new DelayedConsentAction(manager, 1));
                    return;
                }
            } else {
                manager.proceed();
            }
        }
    }
}
