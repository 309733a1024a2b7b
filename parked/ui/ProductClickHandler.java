/*
 * Beyond the shared kind-and-target callback pattern, this class can also commit content inserted
 * by an input method: it checks and requests access on newer platforms, wraps the content in a
 * ClipData, and passes it to the target view. Its task callbacks copy a finished task into a
 * completion source or cancel a scheduled future. The provider callback registers a Crashlytics
 * analytics listener, then replays queued breadcrumb handlers into a new receiver and installs it.
 * Clicks route to one of two controller callbacks by kind.
 */
package ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.fragment.app.i0_2;

import app.factory2.FortuneItemModel;
import app.navigation.SettingCustomNotificationAddModel;

import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.u_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailController;
import com.evritro.totsuura.feature.setting.ui.notification.list.SettingNotificationListController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import q0.f0_2;

public final class ProductClickHandler implements k0_2, s5.c_2, s5.a_2, s5.e_2, h8.a_2.a_3 {
    public final int kind;
    public final Object target;

    public ProductClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns false when the permission request throws, and otherwise reports whether the target
     * view consumed all of the payload.
     */
    public boolean commitContent(t0.g_2 contentInfo, int i, Bundle bundle) {
        ClipDescription description;
        // Only bit 0 of i matters here: i = 1 or 3 takes this path on API 25 and above, while i =
        // 0 or 2 goes straight to building the clip.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            t0.g_2.c_2 impl = contentInfo.a;
            try {
                impl.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) impl.b();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, not changed, before the content info is added to
                // it.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        t0.g_2.c_2 contentImpl = contentInfo.a;
        description = contentImpl.a();
        ClipData clipData = new ClipData(description, new ClipData.Item(contentImpl.c()));
        int sdkInt = Build.VERSION.SDK_INT;
        q0.h_2.b_2 builder;
        // Both branches set up the same clip and the same value 2; API 31 and above pass them to a
        // constructor, and older releases assign the fields of the compat builder.
        if (sdkInt >= 31) {
            builder = new q0.h_2.a_2(clipData, 2);
        } else {
            q0.h_2.c_2 compatBuilder = new q0.h_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.h(contentImpl.e());
        builder.g(bundle);
        // The content counts as committed when the view leaves nothing unconsumed
        return f0_2.g((View) this.target, builder.f()) == null;
    }

    @Override
    public Object d(s5.g_2 task) {
        // When l() is true, h() goes to the target's c; otherwise a non-null g() goes to b, and
        // when both fail the target is not touched.
        boolean successful = task.l();
        s5.h_2 completionSource = (s5.h_2) this.target;
        if (successful) {
            completionSource.c(task.h());
        } else if (task.g() != null) {
            completionSource.b(task.g());
        }
        return null;
    }

    @Override
    public void e(h8.b_2 provider) {
        l7.a_2 deferredProxy = (l7.a_2) this.target;
        deferredProxy.getClass();
        m7.e_2 logger = m7.e_2.a;
        logger.b("AnalyticsConnector now available.");
        g7.a_2 connector = (g7.a_2) provider.get();
        s3.d_2 eventLogger = new s3.d_2(connector);
        l7.b_2 analyticsListener = new l7.b_2();
        // The "clx" origin is tried first and "crash" only if that returns null, and a successful
        // "crash" registration logs a warning.
        g7.b_2 handle = connector.d("clx", analyticsListener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.d("crash", analyticsListener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // When neither origin registers, the method returns before the proxy is locked, so its
        // queued handlers and current receiver stay in place.
        if (handle == null) {
            logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        logger.b("Registered Firebase Analytics listener.");
        bi.b_2 breadcrumbHandler = new bi.b_2('\0', 7);
        i0_2 blockingLogger = new i0_2(eventLogger, TimeUnit.MILLISECONDS);
        // Same lock as MarkUnreadListener.b, so no handler can be queued while the queue is
        // replayed and b and a are swapped.
        synchronized (deferredProxy) {
            // Hand the handlers collected so far over to the new receiver
            Iterator it = ((ArrayList) deferredProxy.c).iterator();
            while (it.hasNext()) {
                o7.a_2 breadcrumb = (o7.a_2) it.next();
                breadcrumbHandler.b(breadcrumb);
            }
            analyticsListener.b = breadcrumbHandler;
            analyticsListener.a = blockingLogger;
            deferredProxy.b = breadcrumbHandler;
            deferredProxy.a = blockingLogger;
        }
    }

    @Override
    public void f0(s5.g_2 task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public void l0(Object obj) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public void g(u_2 clickedModel, Object holder, View view, int i) {
        int type = this.kind;
        Object listener = this.target;
        // Kind 0 routes to the product callback; any other value is treated as the
        // add-custom-notification row.
        switch (type) {
            case 0:
                FortuneTopDetailController.productClickCallback((FortuneTopDetailController.DetailListener) listener, (FortuneItemModel) clickedModel, (j_2.a_2) holder, view, i);
                return;
            default:
                SettingNotificationListController.onAddCustomNotificationClick((SettingNotificationListController.Listener) listener, (SettingCustomNotificationAddModel) clickedModel, (j_2.a_2) holder, view, i);
                return;
        }
    }
}
