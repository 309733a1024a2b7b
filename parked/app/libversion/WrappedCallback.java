/*
 * Implements several unrelated callback interfaces on one class, and each method casts the two
 * captured objects to the types it needs: a component factory that builds a LibraryVersion, a
 * fragment result decoder, a purchase result handler, an event-uploader critical section and a tab
 * title strategy. Each instance works only through the interface that matches its constructor
 * arguments; calling any other method fails with ClassCastException.
 */
package app.libversion;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.billing.BillingClientWrapperImpl;
import app.common.FragmentCodec;
import app.common.Logger;

import billing.BillingResult;
import billing.PurchaseResultListener;

import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evritro.totsuura.feature.subscription.ui.appeal.SubscriptionAppealController;
import com.evritro.totsuura.model.fortune.Counsellor;

import components.ComponentContainer;
import components.ComponentFactory;

import events.DroppedEvent;

import functions.Function1;

import intrinsics.KotlinIntrinsics;

import synchronization.SynchronizationGuard;

import upload.EventUploader;

import java.util.Map;
import java.util.Set;

public final class WrappedCallback implements ComponentFactory, SynchronizationGuard.CriticalSection, FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy, PurchaseResultListener {
    /**
     * Second captured value; its type depends on which interface method is in use, as does the
     * type of receiver.
     */
    public final Object argument;
    public final Object receiver;

    public WrappedCallback(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object apply(ComponentContainer container) {
        // Context is present because createWithContext declares it as a required dependency; here
        // receiver is the library name and argument is the version supplier.
        Context context = container.get(Context.class);
        String version = ((LibraryVersionComponents.VersionSupplier) this.argument).resolveVersion(context);
        return new LibraryVersionImpl((String) this.receiver, version);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        FragmentCodec fragmentCodec = (FragmentCodec) this.receiver;
        KotlinIntrinsics.checkNotNullParameter("$contract", fragmentCodec);
        Function1 listener = (Function1) this.argument;
        KotlinIntrinsics.checkNotNullParameter("$listener", listener);
        KotlinIntrinsics.checkNotNullParameter("<anonymous parameter 0>", requestKey);
        // Decodes the bundle with the codec and hands the result to the listener; requestKey is
        // only null-checked.
        listener.invoke(fragmentCodec.fromBundle(bundle));
    }

    @Override
    public void onPurchaseResult(BillingResult result) {
        BillingClientWrapperImpl billingClientWrapperImpl = (BillingClientWrapperImpl) this.receiver;
        KotlinIntrinsics.checkNotNullParameter("this$0", billingClientWrapperImpl);
        Purchase purchase = (Purchase) this.argument;
        KotlinIntrinsics.checkNotNullParameter("$purchase", purchase);
        KotlinIntrinsics.checkNotNullParameter("it", result);
        Logger.instance.getClass();
        // The purchase is published to updates only when isOk accepts the result; any other result
        // is ignored here.
        if (BillingClientWrapperImpl.isOk(result)) {
            billingClientWrapperImpl.updates.publish(purchase);
        }
    }

    @Override
    public Object reportInvalidPayloads() {
        EventUploader uploader = (EventUploader) this.receiver;
        uploader.getClass();
        // argument maps a key to a count; each entry records that many dropped events with reason
        // INVALID_PAYLOD under that key.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.argument).entrySet()) {
            uploader.eventStore.recordDroppedEvents(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        // The critical section has no result, so it returns null.
        return null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        SubscriptionAppealController controller = (SubscriptionAppealController) this.receiver;
        KotlinIntrinsics.checkNotNullParameter("$controller", controller);
        Context context = (Context) this.argument;
        KotlinIntrinsics.checkNotNullParameter("$context", context);
        Counsellor counsellor = controller.getCounsellor(position);
        // A position without a counsellor leaves the tab text unchanged.
        if (counsellor != null) {
            tab.setText(counsellor.getDisplayNameN().getString(context));
        }
    }
}
