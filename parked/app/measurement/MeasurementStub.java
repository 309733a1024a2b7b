/*
 * Turns incoming binder transactions for the measurement service into calls on MeasurementService.
 * The method f switches on the transaction code and reads the arguments from the request parcel in
 * a fixed order. It then calls the matching service method on this same object and writes the
 * no-exception header, followed by any result, into the reply parcel. Most codes delegate straight
 * to one service method. Code 7 reads user properties itself through the runtime's scheduler, and
 * code 13 checks a conditional property itself before queueing it on the worker.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;

import common.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Every handled case casts this to MeasurementService, so a concrete subclass must also be one;
 * otherwise the first recognised code fails with ClassCastException.
 */
public abstract class MeasurementStub extends s0_2 implements MeasurementServiceInterface {
    /**
     * The string goes unchanged to the base class constructor.
     */
    public MeasurementStub(String str) {
        super(str);
    }

    // Unmarshals an incoming binder call by its transaction code and dispatches it to the service.
    @Override
    public final boolean f(int i10, Parcel parcel, Parcel parcel2) {
        // These locals are declared once and reused by several cases: z11 holds the boolean flag
        // for both codes 14 and 15, and list3 holds the result for both 16 and 17.
        PermissionService permissionService;
        AppMetadata appMetadata;
        List i42;
        byte[] p10;
        boolean z10;
        boolean z11;
        List t10;
        List list3;
        List list4;
        List M;
        String P;
        List q10;
        switch (i10) {
            case 1:
                // Arguments must be read in exactly the order the sender wrote them, here the
                // event first and then the app metadata, or every later field is misread.
                EventParcel eventParcel = r0_2.a(parcel, EventParcel.CREATOR);
                AppMetadata appMetadata2 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService = (MeasurementService) this;
                measurementService.logEvent(eventParcel, appMetadata2);
                // writeNoException puts the standard empty exception header into the reply; void
                // calls write nothing after it.
                parcel2.writeNoException();
                return true;
            case 2:
                UserProperty userProperty = r0_2.a(parcel, UserProperty.CREATOR);
                AppMetadata appMetadata3 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService2 = (MeasurementService) this;
                measurementService2.setUserProperty(userProperty, appMetadata3);
                parcel2.writeNoException();
                return true;
            case 4:
                AppMetadata appMetadata4 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService3 = (MeasurementService) this;
                measurementService3.onAppLaunch(appMetadata4);
                parcel2.writeNoException();
                return true;
            case 5:
                EventParcel eventParcel2 = r0_2.a(parcel, EventParcel.CREATOR);
                // Two plain strings follow the event on the wire and are passed to logEventForApp
                // in the order read.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                r0_2.d(parcel);
                MeasurementService measurementService4 = (MeasurementService) this;
                measurementService4.logEventForApp(eventParcel2, readString, readString2);
                parcel2.writeNoException();
                return true;
            case 6:
                AppMetadata appMetadata5 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService5 = (MeasurementService) this;
                measurementService5.resetAppData(appMetadata5);
                parcel2.writeNoException();
                return true;
            case 7:
                AppMetadata appMetadata6 = r0_2.a(parcel, AppMetadata.CREATOR);
                // The flag travels as an int, and any nonzero value counts as true, so 2 reads as
                // true just as 1 does.
                z10 = parcel.readInt() != 0;
                r0_2.d(parcel);
                MeasurementService measurementService6 = (MeasurementService) this;
                // Validation runs before the app id is used and before any work is scheduled.
                measurementService6.validateApp(appMetadata6);
                String str2 = appMetadata6.appId;
                Checks.requireNonNull(str2);
                ServiceRuntime serviceRuntime = measurementService6.runtime;
                // The lookup runs on the runtime's scheduler, and task.get() then blocks this
                // binder thread until it finishes, so a slow query delays the reply.
                FutureTask task = serviceRuntime.scheduler().submit(new UserPropertiesTask(measurementService6, str2));
                try {
                    list4 = (List) task.get();
                    // The list is presized to the raw count but may end up shorter: for example, 5
                    // raw properties of which 2 are internal, with the flag false, yield 3
                    // entries.
                    M = new ArrayList(list4.size());
                    Iterator it = list4.iterator();
                    while (it.hasNext()) {
                        RawUserProperty rawUserProperty = (RawUserProperty) it.next();
                        // Internal properties are only returned when the caller asks for them.
                        if (z10 || !MeasurementUtils.isInternalName(rawUserProperty.name)) {
                            M.add(new UserProperty(rawUserProperty));
                        }
                    }
                } catch (InterruptedException | ExecutionException e10) {
                    ServiceLogger k10 = serviceRuntime.logger();
                    LogTag p11 = ServiceLogger.tagForApp(str2);
                    k10.errorLog.log(p11, e10, "Failed to get user properties. appId");
                    // On interruption or task failure the error is logged against the app id and M
                    // stays null, so the writeTypedList below writes the null-list marker (-1)
                    // instead of an empty list.
                    M = null;
                }
                parcel2.writeNoException();
                parcel2.writeTypedList(M);
                return true;
            case 9:
                EventParcel eventParcel3 = r0_2.a(parcel, EventParcel.CREATOR);
                String readString3 = parcel.readString();
                r0_2.d(parcel);
                MeasurementService measurementService7 = (MeasurementService) this;
                p10 = measurementService7.logEventAndGetBundle(eventParcel3, readString3);
                parcel2.writeNoException();
                // A null array from logEventAndGetBundle is written as length -1, which the
                // reading side gets back as null.
                parcel2.writeByteArray(p10);
                return true;
            case 10:
                // Code 10 reads a long followed by three strings and passes them to
                // setCurrentScreen in that same order.
                long readLong = parcel.readLong();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                r0_2.d(parcel);
                MeasurementService measurementService8 = (MeasurementService) this;
                measurementService8.setCurrentScreen(readLong, readString4, readString5, readString6);
                parcel2.writeNoException();
                return true;
            case 11:
                AppMetadata appMetadata7 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService9 = (MeasurementService) this;
                P = measurementService9.getAppInstanceId(appMetadata7);
                parcel2.writeNoException();
                parcel2.writeString(P);
                return true;
            case 12:
                ConditionalProperty conditionalProperty = r0_2.a(parcel, ConditionalProperty.CREATOR);
                AppMetadata appMetadata8 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService10 = (MeasurementService) this;
                measurementService10.setConditionalProperty(conditionalProperty, appMetadata8);
                parcel2.writeNoException();
                return true;
            case 13:
                // Unlike code 12, code 13 carries no AppMetadata; the app id is taken from the
                // property itself.
                ConditionalProperty conditionalProperty2 = r0_2.a(parcel, ConditionalProperty.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService11 = (MeasurementService) this;
                // These checks and the caller check on the property's appId all run on the calling
                // thread before anything is handed to runOnWorker.
                Checks.requireNonNull(conditionalProperty2);
                Checks.requireNonNull(conditionalProperty2.property);
                Checks.requireNonEmpty(conditionalProperty2.appId);
                measurementService11.checkCaller(conditionalProperty2.appId, true);
                // The ServiceTask receives a new ConditionalProperty constructed from the received
                // one, not the instance read from the parcel.
                ConditionalProperty conditionalProperty3 = new ConditionalProperty(conditionalProperty2);
                measurementService11.runOnWorker(new ServiceTask(measurementService11, 1, conditionalProperty3));
                parcel2.writeNoException();
                return true;
            case 14:
                // Wire order is two strings, then the boolean, then AppMetadata, which matches the
                // parameter order of getUserProperties.
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                ClassLoader classLoader = r0_2.a;
                z11 = parcel.readInt() != 0;
                AppMetadata appMetadata9 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService12 = (MeasurementService) this;
                q10 = measurementService12.getUserProperties(readString7, readString8, z11, appMetadata9);
                parcel2.writeNoException();
                parcel2.writeTypedList(q10);
                return true;
            case 15:
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                ClassLoader classLoader2 = r0_2.a;
                z11 = parcel.readInt() != 0;
                r0_2.d(parcel);
                MeasurementService measurementService13 = (MeasurementService) this;
                // The boolean is read last but passed first to getUserPropertiesForApp; the three
                // strings keep their read order.
                t10 = measurementService13.getUserPropertiesForApp(z11, readString9, readString10, readString11);
                parcel2.writeNoException();
                parcel2.writeTypedList(t10);
                return true;
            case 16:
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                AppMetadata appMetadata10 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService14 = (MeasurementService) this;
                // Codes 16 and 17 differ only in how the target is named: AppMetadata after two
                // strings here, and a third plain string in code 17.
                list3 = measurementService14.getConditionalProperties(readString12, readString13, appMetadata10);
                parcel2.writeNoException();
                parcel2.writeTypedList(list3);
                return true;
            case 17:
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                String readString16 = parcel.readString();
                r0_2.d(parcel);
                MeasurementService measurementService15 = (MeasurementService) this;
                list3 = measurementService15.getConditionalPropertiesForApp(readString14, readString15, readString16);
                parcel2.writeNoException();
                parcel2.writeTypedList(list3);
                return true;
            case 18:
                AppMetadata appMetadata11 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService16 = (MeasurementService) this;
                measurementService16.handleAppUpdate(appMetadata11);
                parcel2.writeNoException();
                return true;
            case 19:
                Bundle bundle = r0_2.a(parcel, Bundle.CREATOR);
                AppMetadata appMetadata12 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService17 = (MeasurementService) this;
                measurementService17.setDefaultEventParameters(bundle, appMetadata12);
                parcel2.writeNoException();
                return true;
            case 20:
                AppMetadata appMetadata13 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService18 = (MeasurementService) this;
                measurementService18.syncApp(appMetadata13);
                parcel2.writeNoException();
                return true;
            case 21:
                appMetadata = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService19 = (MeasurementService) this;
                permissionService = measurementService19.getPermissionService(appMetadata);
                parcel2.writeNoException();
                // A presence int precedes the parcelable: 0 alone for null, or 1 followed by the
                // object's own fields, so the reader must check it first.
                if (permissionService == null) {
                    parcel2.writeInt(0);
                    return true;
                }
                parcel2.writeInt(1);
                // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                // return value.
                permissionService.writeToParcel(parcel2, 1);
                return true;
            case 24:
                AppMetadata appMetadata14 = r0_2.a(parcel, AppMetadata.CREATOR);
                // AppMetadata comes before the Bundle on the wire, but queryEntries takes the
                // Bundle first, so reordering these reads would swap the types being decoded.
                Bundle bundle2 = r0_2.a(parcel, Bundle.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService20 = (MeasurementService) this;
                i42 = measurementService20.queryEntries(bundle2, appMetadata14);
                parcel2.writeNoException();
                parcel2.writeTypedList(i42);
                return true;
            case 25:
                AppMetadata appMetadata15 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService21 = (MeasurementService) this;
                measurementService21.refreshApp(appMetadata15);
                parcel2.writeNoException();
                return true;
            case 26:
                AppMetadata appMetadata16 = r0_2.a(parcel, AppMetadata.CREATOR);
                r0_2.d(parcel);
                MeasurementService measurementService22 = (MeasurementService) this;
                measurementService22.clearApp(appMetadata16);
                parcel2.writeNoException();
                return true;
            // Codes with no case, which include 3, 8, 22 and 23, return false without touching
            // either parcel, signalling that the transaction was not handled here.
            default:
                return false;
        }
    }
}
