/*
 * Several framework callbacks are bundled into one class that stores an int kind and an untyped
 * target, and each method casts target to the type it needs. Method d uses kind 2 to apply a
 * finished remote-config activation: it resets a cache client, passes experiments to the A/B
 * testing component and publishes rollout state to the subscribers. Any other kind copies a task's
 * result or exception into a completion source. The remaining methods forward a bundle, install a
 * native bridge, route list clicks by kind, react to a messaging value, and handle a calendar
 * permission result by starting a view model coroutine.
 */
package ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.calendar.ui2.HandleUpdatePermissionCoroutine;
import app.factory2.FortuneNavigationItemModel;
import app.navigation.SettingNavigationSwitchModel;
import app.navigation.SettingNoticeItemModel;
import app.permission.PermissionResults;
import app.tutorial2.TutorialPage4Model;

import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.u_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.firebase.abt.AbtException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekFragment;
import com.evritro.totsuura.feature.calendar.ui.week.CalendarWeekViewModel;
import com.evritro.totsuura.feature.fortune.ui.top.detail.FortuneTopDetailController;
import com.evritro.totsuura.feature.main.ui.tutorial.TutorialController;
import com.evritro.totsuura.feature.setting.ui.notice.SettingNoticeListController;
import com.evritro.totsuura.feature.setting.ui.notification.list.SettingNotificationListController;

import eg.k_2;

import java.util.Map;

import o8.n_2;

import org.json.JSONArray;
import org.json.JSONException;

import s5.j_2;

public final class NoticeClickListener implements k0_2, androidx.activity.result.b_2, n7.a_2, s5.a_2, s5.e_2, h8.a_2.a_3 {
    /**
     * Read by d, where only 2 has its own branch, and by g, where 0, 1 and 5 have their own cases
     * and every other value takes the notice-item branch.
     */
    public final int kind;
    public final Object target;

    public NoticeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object d(s5.g_2 task) {
        switch (this.kind) {
            case 2: {
                e9.f_2 remoteConfig = (e9.f_2) this.target;
                remoteConfig.getClass();
                boolean activated;
                // When task.l() is false, nothing below runs and d returns false.
                if (task.l()) {
                    // Reset the cached task and clear its storage
                    f9.d_2 cacheClient = remoteConfig.c;
                    // The cached task is replaced while the client's lock is held; clearing
                    // storage through b.a() happens after the lock is released.
                    synchronized (cacheClient) {
                        cacheClient.c = j_2.e(null);
                    }
                    cacheClient.b.a();
                    com.google.firebase.remoteconfig.internal.b_2 container =
                            (com.google.firebase.remoteconfig.internal.b_2) task.h();
                    // A null container is logged, yet activated is still set to true below.
                    if (container != null) {
                        JSONArray experiments = container.d;
                        d7.b_2 abTesting = remoteConfig.a;
                        if (abTesting != null) {
                            // Neither parse error stops the method: both are only logged and
                            // rollout publishing goes ahead.
                            try {
                                abTesting.b(e9.f_2.d(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig",
                                        "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                        g9.c_2 rolloutsHandler = remoteConfig.j;
                        rolloutsHandler.getClass();
                        try {
                            i9.c_2 rolloutsState = rolloutsHandler.b.a(container);
                            // Each subscriber gets its own runnable on executor c, all carrying
                            // the same rolloutsState, so delivery order depends on that executor.
                            for (i9.f_2 subscriber : rolloutsHandler.d) {
                                rolloutsHandler.c.execute(new a9.j_2(subscriber, 1, rolloutsState));
                            }
                        } catch (FirebaseRemoteConfigException e) {
                            Log.w("FirebaseRemoteConfig",
                                    "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                                    e);
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    activated = true;
                } else {
                    activated = false;
                }
                return activated;
            }
            default: {
                // The task outcome is copied into the target: when l() is true, h() goes to c;
                // otherwise g() goes to b when it is non-null. When l() is false and g() is null,
                // the target is left as it is.
                boolean successful = task.l();
                s5.h_2 completionSource = (s5.h_2) this.target;
                if (successful) {
                    completionSource.c(task.h());
                } else if (task.g() != null) {
                    completionSource.b(task.g());
                }
                return null;
            }
        }
    }

    @Override
    public void f(Bundle bundle) {
        ((l7.a_2) this.target).a.f(bundle);
    }

    @Override
    public void e(h8.b_2 provider) {
        // The log line runs before provider.get(), and the fetched bridge is stored through b.set
        // so other readers of deferredBridge.b can pick it up.
        m7.b_2 deferredBridge = (m7.b_2) this.target;
        deferredBridge.getClass();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        m7.a_2 nativeBridge = (m7.a_2) provider.get();
        deferredBridge.b.set(nativeBridge);
    }

    @Override
    public void g(u_2 clickedModel, Object holder, View view, int i) {
        int type = this.kind;
        Object listener = this.target;
        switch (type) {
            // As in the other click classes, the cast types must match the kind, or the call
            // throws ClassCastException.
            case 0:
                FortuneNavigationItemModel model = (FortuneNavigationItemModel) clickedModel;
                FortuneTopDetailController.profileClickCallback((FortuneTopDetailController.DetailListener) listener, model, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
            case 1:
                SettingNavigationSwitchModel model2 = (SettingNavigationSwitchModel) clickedModel;
                SettingNotificationListController.onSwitchClick((SettingNotificationListController.Listener) listener, model2, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
            case 5:
                TutorialPage4Model model3 = (TutorialPage4Model) clickedModel;
                TutorialController.onFinishClick((TutorialController.TutorialListener) listener, model3, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
            default:
                SettingNoticeItemModel model4 = (SettingNoticeItemModel) clickedModel;
                SettingNoticeListController.onNoticeItemClick((SettingNoticeListController.NoticeListener) listener, model4, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
        }
    }

    @Override
    public void l0(Object obj) {
        t4.a_2 message = (t4.a_2) obj;
        com.google.firebase.messaging.a_2 messagingState = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        firebaseMessaging.getClass();
        // A null message is ignored; otherwise message.a goes to n_2.b before
        // firebaseMessaging.e() is called.
        if (message != null) {
            n_2.b(message.a);
            firebaseMessaging.e();
        }
    }

    @Override
    public void a(Object obj) {
        Map<String, Boolean> map = (Map) obj;
        CalendarWeekFragment.Companion companion = CalendarWeekFragment.Companion;
        CalendarWeekFragment fragment = (CalendarWeekFragment) this.target;
        k_2.f("this$0", fragment);
        CalendarWeekViewModel weekViewModel = fragment.getWeekViewModel();
        weekViewModel.getClass();
        // The view model coroutine is started before the map is looked at, so it runs even when
        // some permission was denied.
        xi.e_2.d(b1_2.o(weekViewModel), null, null, new HandleUpdatePermissionCoroutine(weekViewModel, null), 3);
        k_2.c(map);
        // onCalendarPermissionGranted runs only when PermissionResults.allGranted accepts the map,
        // and it runs after the coroutine has been launched.
        if (PermissionResults.allGranted(map)) {
            fragment.getWeekViewModel().onCalendarPermissionGranted();
        }
    }
}
