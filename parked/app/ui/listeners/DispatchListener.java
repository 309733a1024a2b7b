package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import app.billing.BillingClientWrapperImpl;
import app.billing.callback.AcknowledgeCallback;
import app.billing.model.BillingResult;
import app.calendar.epoxy.DayListCellModel;
import app.calendar.epoxy.MonthDayCellModel;
import app.calendar.view.DayViewData;
import app.collections.CollectionUtils;
import app.common.Logger;
import app.functions.UnaryCallback;
import app.kotlin.KotlinIntrinsics;
import app.messaging.MessagingIntents;
import app.messaging.RpcClient;
import app.messaging.TopicSubscriber;
import app.params.AcknowledgeParams;
import app.permissions.PermissionUtils;
import app.purchases.PurchaseEvents;
import app.reflect.PropertyRef;
import customize.HandlePermissionJob;
import customize.SettingCalendarCustomizeViewModel;
import app.subscription.epoxy.AppealItemModel;
import app.sync.SyncGuard;
import app.tasks.Task;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskContinuation;
import app.tasks.TaskSuccessListener;
import app.transport.WorkTask;
import app.tutorial.epoxy.TutorialPageModel;
import app.util.CoroutineBuildersKt;
import app.worker.TransportWorker;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evritro.totsuura.feature.calendar.ui.month.detail.MonthController;
import com.evritro.totsuura.feature.main.ui.tutorial.TutorialController;
import com.evritro.totsuura.feature.setting.ui.calendar.customize.SettingCalendarCustomizeFragment;
import com.evritro.totsuura.feature.subscription.ui.appeal.SubscriptionAppealController;
import com.evritro.totsuura.model.calendar.LocalEventsDetail;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

// Shared callback whose behaviour is selected by kind
public final class DispatchListener implements OnModelClickListener, SyncGuard.CriticalSection, PurchaseEvents.UpdateListener, TaskSuccessListener, TaskContinuation, TaskCompleteListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public DispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        Map map = (Map) result;
        PropertyRef<Object>[] delegatedProperties = SettingCalendarCustomizeFragment.delegatedProperties;
        SettingCalendarCustomizeFragment settingCalendarCustomizeFragment = (SettingCalendarCustomizeFragment) this.target;
        KotlinIntrinsics.checkNotNullParameter("this$0", settingCalendarCustomizeFragment);
        SettingCalendarCustomizeViewModel viewModel = settingCalendarCustomizeFragment.getViewModel();
        viewModel.getClass();
        CoroutineBuildersKt.launch(b1_2.o(viewModel), null, null, new HandlePermissionJob(viewModel, null), 3);
        KotlinIntrinsics.checkNotNull(map);
        if (PermissionUtils.allGranted(map)) {
            settingCalendarCustomizeFragment.getViewModel().navigateToTelriRio();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        BillingClientWrapperImpl billingClientWrapperImpl = (BillingClientWrapperImpl) this.target;
        KotlinIntrinsics.checkNotNullParameter("this$0", billingClientWrapperImpl);
        KotlinIntrinsics.checkNotNullParameter("billingResult", billingResult);
        Logger.Companion companion = Logger.Companion;
        companion.getClass();
        Objects.toString(list);
        Purchase purchase = list != null ? (Purchase) CollectionUtils.firstOrNull(list) : null;
        if (BillingClientWrapperImpl.isOk(billingResult) && purchase != null) {
            boolean optBoolean = purchase.c.optBoolean("acknowledged", true);
            if (optBoolean) {
                billingClientWrapperImpl.updates.handlePurchase(purchase);
                return;
            }
            Objects.toString(purchase);
            String purchaseToken = purchase.a();
            if (purchaseToken != null) {
                AcknowledgeParams params = new AcknowledgeParams('\u0000', 13);
                params.purchaseToken = purchaseToken;
                billingClientWrapperImpl.billingClient.acknowledgePurchase(params, new AcknowledgeCallback(billingClientWrapperImpl, purchase));
            } else {
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        switch (this.kind) {
            case 8:
                RpcClient rpcClient = (RpcClient) this.target;
                rpcClient.getClass();
                Bundle bundle = (Bundle) task.getResult();
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    @Override
    public void onComplete(Task task) {
        MessagingIntents.handle((Intent) this.target);
    }

    @Override
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        switch (this.kind) {
            case 0:
                MonthController.onDayCellClick((MonthController.OnDayClickListener) this.target, (MonthDayCellModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView, clickedView, position);
                return;
            case 3:
                DayListCellModel dayListCellModel = (DayListCellModel) model;
                UnaryCallback infoListener = (UnaryCallback) this.target;
                KotlinIntrinsics.checkNotNullParameter("$infoListener", infoListener);
                DayViewData dayViewData = dayListCellModel.data;
                if (dayViewData != null) {
                    LocalEventsDetail localEventsDetail = dayViewData.localEvents;
                    if (localEventsDetail != null) {
                        infoListener.invoke(localEventsDetail);
                    }
                }
                return;
            case 5:
                TutorialController.onSkipClick((TutorialController.TutorialListener) this.target, (TutorialPageModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView, clickedView, position);
                return;
            default:
                SubscriptionAppealController.bindSecondaryClick((SubscriptionAppealController.Listener) this.target, (AppealItemModel) model, (DataBindingEpoxyModel.DataBindingHolder) parentView, clickedView, position);
                return;
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 1:
                return ((WorkTask) this.target).perform();
            default:
                ((TransportWorker) this.target).store.cleanUp();
                return null;
        }
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSubscriber topicSubscriber = (TopicSubscriber) result;
        if (firebaseMessaging.f.b() && topicSubscriber.store.nextOperation() != null) {
            boolean syncScheduled;
            synchronized (topicSubscriber) {
                syncScheduled = topicSubscriber.syncScheduled;
            }
            if (!syncScheduled) {
                topicSubscriber.scheduleSync(0L);
            }
        }
    }
}
