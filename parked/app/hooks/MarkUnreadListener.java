/*
 * Several unrelated callback interfaces are implemented by one class, and each method casts the
 * single target field to the type it expects and forwards to it, so which method the caller
 * invokes decides how target is read. The click method g also branches on kind to choose a
 * controller handler. The other methods queue a breadcrumb handler under the target's lock, hand a
 * container to FirebasePerfRegistrar, subscribe the target through a provider, react to a finished
 * task, and turn a calendar permission result map into a view model coroutine. An instance works
 * only with the methods whose casts match its target; the others throw ClassCastException.
 */
package app.hooks;

import android.util.Log;
import android.view.View;

import app.calendar.epoxy.DayListCellScheduleModel;
import app.common.Logger;
import app.main.top.HandleCalendarPermissionCoroutine;
import app.navigation.SettingNavigationModel;
import app.navigation.SettingNoticeUnreadAllModel;
import app.tutorial2.TutorialPage3Model;
import app.util2.BooleanConverters;

import com.airbnb.epoxy.k0_2;
import com.airbnb.epoxy.u_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.evritro.totsuura.feature.main.ui.top.TopActivity;
import com.evritro.totsuura.feature.main.ui.top.TopViewModel;
import com.evritro.totsuura.feature.main.ui.tutorial.TutorialController;
import com.evritro.totsuura.feature.setting.ui.calendar.setting.SettingTelriRioController;
import com.evritro.totsuura.feature.setting.ui.notice.SettingNoticeListController;
import com.evritro.totsuura.feature.setting.ui.notification.list.SettingNotificationListController;
import com.evritro.totsuura.model.calendar.event.ScheduleEvent;

import eg.k_2;

import j7.r_2;
import j7.s_2;

import java.util.ArrayList;
import java.util.Map;

import o8.h0_2;

import app.util.collections.o_2;
import app.util.collections.p_2;

import s5.g_2;

public final class MarkUnreadListener implements k0_2, androidx.activity.result.b_2, o7.b_2, h8.a_2.a_3, s5.c_2, j7.d_2 {
    /**
     * Read only by g: values 0, 1, 4 and 8 have their own cases, and any other value takes the
     * unread-all branch.
     */
    public final int kind;
    public final Object target;

    public MarkUnreadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(o7.a_2 handler) {
        // Ties in with ProductClickHandler.e, which locks the same object to replay the queued
        // handlers in c and replace b, so a handler added here either sits in c before that swap
        // or reaches the new b.
        l7.a_2 deferredProxy = (l7.a_2) this.target;
        synchronized (deferredProxy) {
            // Keep the handler while breadcrumbs are still disabled
            if (deferredProxy.b instanceof o7.c_2) {
                deferredProxy.c.add(handler);
            }
            // The handler is passed to the current b every time, whether or not it was also queued
            // above.
            deferredProxy.b.b(handler);
        }
    }

    @Override
    public Object c(s_2 container) {
        // Whatever FirebasePerfRegistrar.b builds from the target and container is returned
        // unchanged.
        return FirebasePerfRegistrar.b((r_2) this.target, container);
    }

    @Override
    public void e(h8.b_2 provider) {
        ((h9.a_2) provider.get()).a((m7.c_2) this.target);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public void f0(g_2 task) {
        ((h0_2.a_2) this.target).b.c(null);
    }

    @Override
    public void g(u_2 clickedModel, Object holder, View view, int i) {
        int type = this.kind;
        Object listener = this.target;
        switch (type) {
            case 0:
                SettingNotificationListController.onNavigationClick((SettingNotificationListController.Listener) listener, (SettingNavigationModel) clickedModel, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
            case 1:
                // A schedule model whose data is null gives a click that does nothing; otherwise
                // the event goes to the listener.
                DayListCellScheduleModel dayListCellScheduleModel = (DayListCellScheduleModel) clickedModel;
                dg.l_2 scheduleListener = (dg.l_2) listener;
                k_2.f("$scheduleListener", scheduleListener);
                ScheduleEvent event = dayListCellScheduleModel.data;
                if (event != null) {
                    scheduleListener.invoke(event);
                }
                return;
            case 4:
                TutorialController.onCoverNextClick((TutorialController.TutorialListener) listener, (TutorialPage3Model) clickedModel, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
            case 8:
                SettingTelriRioController.onDeleteCalendarClicked((SettingTelriRioController.Listener) listener, (SettingNavigationModel) clickedModel, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
            default:
                // Every kind without its own case, such as 2 or 3, lands here, so the clicked
                // model must then be a SettingNoticeUnreadAllModel or the cast throws.
                SettingNoticeUnreadAllModel model = (SettingNoticeUnreadAllModel) clickedModel;
                SettingNoticeListController.onUnreadAllClick((SettingNoticeListController.NoticeListener) listener, model, (com.airbnb.epoxy.j_2.a_2) holder, view, i);
                return;
        }
    }

    @Override
    public void a(Object obj) {
        Map map = (Map) obj;
        int stable = TopActivity.$stable;
        TopActivity activity = (TopActivity) this.target;
        k_2.f("this$0", activity);
        TopViewModel viewModel = activity.getViewModel();
        k_2.c(map);
        // The write permission is checked first and the read permission second, and results keeps
        // that order.
        Iterable permissions = (Iterable) o_2.d(new String[]{"android.permission.WRITE_CALENDAR",
                "android.permission.READ_CALENDAR"});
        ArrayList results = new ArrayList(p_2.i(permissions));
        for (String permission : (Iterable<String>) permissions) {
            // A permission missing from the map is passed as null to booleanOrFalse; for example
            // {WRITE_CALENDAR: true} gives results [true, booleanOrFalse(null)].
            results.add(Boolean.valueOf(BooleanConverters.booleanOrFalse((Boolean) map.get(permission))));
        }
        // Collect the calendar permissions that were denied
        ArrayList deniedResults = new ArrayList();
        // Only the false entries are kept, so results [true, false] gives deniedResults [false].
        for (Object result : results) {
            if (!((Boolean) result).booleanValue()) {
                deniedResults.add(result);
            }
        }
        deniedResults.isEmpty();
        viewModel.getClass();
        Logger.instance.getClass();
        // The coroutine receives only viewModel, and it is launched on every callback whatever the
        // map holds.
        xi.e_2.d(b1_2.o(viewModel), null, null, new HandleCalendarPermissionCoroutine(viewModel, null), 3);
    }
}
