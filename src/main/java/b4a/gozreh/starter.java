/*
 * Runs the process-wide starter service: it builds the shared BA runtime once per process, starts
 * process globals in main, and registers this class's subs so that raiseEvent can reach them.
 * Android calls onCreate first, which raises service_create and so initializes the billing client
 * under the event prefix "billing". Each start then goes through StarterHelper, runs at once or
 * waits for layouts, and ends in handleStart, which raises service_start. The billing subs share
 * the static _billing, _purchase_id and _billing_key, and they write main's paid flags. Purchase
 * acknowledgement, consumption and restore each run as a resumable sub that suspends at Wait For
 * and resumes on the matching billing event.
 */
package b4a.gozreh;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;

public class starter extends Service {
    /**
     * Forwards any broadcast to the starter service. The broadcast rides as the extra
     * "b4a_internal_intent" on the start intent, so it is not lost when the service starts.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            // The extra is attached only when a broadcast intent exists, so a null intent still
            // starts the service without it.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }


    /**
     * Set on every onCreate; _service_start reaches the ServiceHelper through this reference
     * because the subs are static.
     */
    static starter mostCurrent;
    /**
     * Built only by the first onCreate in the process; every static sub and resumable sub raises
     * events and waits through it.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return starter.class;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The guard keeps a recreated service in the same process from rebuilding the runtime,
        // rerunning process globals or reloading the sub table.
        if (processBA == null) {
            processBA = new BA(this, null, null, "b4a.gozreh", "b4a.gozreh.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflection calls main's static initializeProcessGlobals by package name. Any
                // failure, such as a missing class or method, is rethrown unchecked and aborts
                // service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs with this class's methods. It must come before any raiseEvent or the
            // htSubs lookup in handleStart, or those events find no sub.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made on every create, unlike processBA, and mostCurrent._service points
        // at this one.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.gozreh.starter", processBA, _service, Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raising service_create here runs _service_create, so _billing is initialized before any
        // start is handled.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the service stops itself right after it is
        // created.
        if (ServiceHelper.StarterHelper.runWaitForLayouts() == false) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback forwards with flags and startId set to 0, so both entry points
		// share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
		// If StarterHelper does not accept the start runnable, the start is queued until layouts
		// are ready. That queued runnable raises service_create again, then handles the start,
		// then removes itself from the queue.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
		        BA.LogInfo("** Service (starter) Create **");
		        processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
        // The hook runs on every start call, whether the start ran at once or was queued.
        // START_NOT_STICKY asks the system not to recreate the service after it kills it.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Raises service_taskremoved; the _service_taskremoved sub only returns "".
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // If no service_start sub is registered, nothing is raised. The sub's parameter count
        // decides whether an IntentWrapper is built; _service_start takes one, so the first branch
        // runs.
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs and raises no event, so _service_destroy is never reached from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients can only start the service.
        return null;
    }
/**
 * Holds the id that Load returns for Card.wav; it stays 0 until the first service_start loads the
 * sound.
 */
public static SoundPoolWrapper _sp;
public static int _loadid;
/**
 * Event-driven billing client. _purchase_id is the product id that every purchase's getSku is
 * compared with, and _billing_key is passed to VerifyPurchase.
 */
public static BillingClientWrapper _billing;
public static String _purchase_id = "";
public static String _billing_key = "";
public Common __c = null;
public dateutils _dateutils = null;
public b4a.gozreh.main _main = null;
public b4a.gozreh.dr2 _dr2 = null;
public b4a.gozreh.crunch _crunch = null;
public b4a.gozreh.cv _cv = null;
public b4a.gozreh.uzi _uzi = null;
public b4a.gozreh.toot _toot = null;
public b4a.gozreh.colors _colors = null;
public b4a.gozreh.xuiviewsutils _xuiviewsutils = null;
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
/**
 * The body is empty. The acknowledge result reaches ResumableSub_AcknowledgePurchase through its
 * Wait For.
 */
public static void  _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _acknowledgepurchase(BillingClientWrapper.PurchaseWrapper _p) throws Exception{
// Runs the state machine from state 0 on the caller's thread until its first Wait For or its end.
// The caller gets no wrapper and cannot wait for it.
ResumableSub_AcknowledgePurchase rsub = new ResumableSub_AcknowledgePurchase(null,_p);
rsub.resume(processBA, null);
}
// Each resumable sub is a state machine; "Wait For" stores the next state and returns until the event resumes it.
public static class ResumableSub_AcknowledgePurchase extends BA.ResumableSub {
/**
 * Each shown caller passes null for parent. resume reads only static starter and main fields.
 */
public ResumableSub_AcknowledgePurchase(b4a.gozreh.starter parent,BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
b4a.gozreh.starter parent;
BillingClientWrapper.PurchaseWrapper _p;
BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Path for a purchased, verified, unacknowledged purchase: 0→1→6→7→10→12, which suspends with
    // state 18. On the event it goes 18→13→14→16 (only if a purchase is underway)→17→-1.
    while (true) {
        switch (state) {
            case -1:
                return;
            case 0: {
                state = 1;
                Common.LogImpl("36356993","@ Acknowledge Purchase",0);
                continue;
            }
            case 1: {
                state = 6;
                // 1 = purchased
                if (_p.getPurchaseState()!=1) {
                    // A purchase that is not in state 1 reaches case 3, which returns, so nothing
                    // else in the sub runs.
                    state = 3;
                }
                continue;
            }
            case 3: {
                state = 6;
                return;
            }

            case 6: {
                state = 7;
                continue;
            }

            case 7: {
                state = 10;
                // Both checks must pass. Because of short-circuiting, VerifyPurchase is skipped
                // when the sku differs, and a failed check logs and returns before the paid flags
                // are touched.
                if (!_p.getSku().equals(starter._purchase_id) || !starter._billing.VerifyPurchase(_p,starter._billing_key)) {
                    state = 9;
                }
                continue;
            }
            case 9: {
                state = 10;
                Common.LogImpl("36356997","Invalid Paid purchase",0);
                return;
            }

            case 10: {
                state = 13;
                // An already acknowledged purchase skips the billing call and goes straight to
                // marking main as paid, as happens when a restore finds an acknowledged purchase.
                if (_p.getIsAcknowledged()==false) {
                    state = 12;
                }
                continue;
            }
            case 12: {
                state = 13;
                // WaitFor registers this sub for billing_acknowledgecompleted from the object that
                // AcknowledgePurchase returns. The later state = 18 replaces the 13 set above, so
                // the resume starts at case 18.
                Common.WaitFor("billing_acknowledgecompleted", starter.processBA, this, starter._billing.AcknowledgePurchase(starter.processBA,_p.getPurchaseToken(),""));
                state = 18;
                return;
            }
            case 13: {
                state = 14;
                // Reached after the acknowledgement event whatever its success, since case 18 only
                // logs the result. It sets main paid, resets the play count to 0 and asks main to
                // save the values.
                main._paid = true;
                main._numplays = 0;
                Common.CallSubNew(starter.processBA,main.getObject(),"SavePaidVals");
                Common.LogImpl("36357008","@ SaveHand in Acknowledge Purchase",0);
                continue;
            }

            case 14: {
                state = 17;
                // The thanks message appears only while main reports a purchase underway. Clearing
                // the flag afterwards stops a later acknowledgement or restore from showing it
                // again.
                if (main._purchaseunderway) {
                    state = 16;
                }
                continue;
            }
            case 16: {
                state = 17;
                Common.LogImpl("36357010","@ Deal Is Done in Acknowledge Purchase",0);
                Common.CallSubNew(starter.processBA,main.getObject(),"ShowThanks");
                Common.LogImpl("36357012","Proud New Owner!",0);
                main._purchaseunderway = false;
                continue;
            }
            case 17: {
                state = -1;
                continue;
            }
            case 18: {
                state = 13;
                // The acknowledgement event delivers the billing result as its first argument.
                _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                Common.LogImpl("36357003","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
                continue;
            }
            default:
                continue;
        }
    }
}
}
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_consumecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
}
public static String  _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
BillingClientWrapper.PurchaseWrapper _p = null;
// On a failed update nothing happens, and an empty list runs no iterations; either way the sub
// returns "".
if (_result.getIsSuccess()) {
_p = new BillingClientWrapper.PurchaseWrapper();
{
final BA.IterableList group2 = _purchases;
// The size is read once, so the loop covers the list as it was when the event arrived.
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) group2.Get(index2));
// A matching purchase starts its own acknowledgement state machine, and the loop does not wait for
// it. Any other product gets a log line and a long toast.
if (_p.getSku().equals(_purchase_id)) {
Common.LogImpl("36291462","@ Ack Purch in billing_PurchasesUpdated",0);
_acknowledgepurchase(_p);
 }else {
Common.LogImpl("36291465","Unexpected product...",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Unexpected Product..."),Common.True);
 };
 }
};
 };
return "";
}
public static void  _consumeadsproduct(List _purchases) throws Exception{
// Fire and forget: the caller gets no wrapper, so ResetAds cannot wait for the consumption to
// finish.
ResumableSub_ConsumeAdsProduct rsub = new ResumableSub_ConsumeAdsProduct(null,_purchases);
rsub.resume(processBA, null);
}
/**
 * Walks the purchases in order and consumes each one whose sku matches, waiting for each
 * consumption before it moves to the next index.
 */
public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
public ResumableSub_ConsumeAdsProduct(b4a.gozreh.starter parent,List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
b4a.gozreh.starter parent;
List _purchases;
BillingClientWrapper.PurchaseWrapper _p = null;
BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Loop trace: 1 sets up the list and goes to 13. Case 13 checks the index; if it is in range
    // it goes 3→4 and, on a match, 6 (suspend)→15→7→9 or 10→11→14, where the index goes up before
    // 13. When the index reaches the length, it goes 12→-1.
    while (true) {
        switch (state) {
            case -1:
                return;
            case 0: {
                state = 1;
                continue;
            }
            case 1: {
                state = 12;
                _p = new BillingClientWrapper.PurchaseWrapper();
                group1 = _purchases;
                index1 = 0;
                groupLen1 = group1.getSize();
                // Replaces the 12 set just above, so the loop starts with the bounds check in case
                // 13.
                state = 13;
                continue;
            }

            case 3: {
                state = 4;
                continue;
            }

            case 4: {
                state = 11;
                if (_p.getSku().equals(starter._purchase_id)) {
                    state = 6;
                }
                continue;
            }
            case 6: {
                state = 7;
                Common.WaitFor("billing_consumecompleted", starter.processBA, this, starter._billing.Consume(starter.processBA,_p.getPurchaseToken(),""));
                state = 15;
                return;
            }
            case 7: {
                state = 10;
                // A failed consumption gives no log or toast; the loop still goes on to the next
                // purchase.
                if (_result.getIsSuccess()) {
                    state = 9;
                }
                continue;
            }
            case 9: {
                state = 10;
                Common.LogImpl("36488069","consumed",0);
                Common.ToastMessageShow(BA.ObjectToCharSequence("Purchase Consumed"),Common.True);
                continue;
            }
            case 10: {
                state = 11;
                continue;
            }
            case 11: {
                state = 14;
                continue;
            }
            case 12: {
                state = -1;
                continue;
            }
            case 13: {
                state = 12;
                if (index1 < groupLen1) {
                    state = 3;
                    _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) group1.Get(index1));
                }
                continue;
            }
            case 14: {
                state = 13;
                index1++;
                continue;
            }
            case 15: {
                state = 7;
                // The consume event delivers the billing result as its first argument.
                _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                continue;
            }
            default:
                continue;
        }
    }
}
/**
 * The loop counters are fields rather than locals, so they keep their values across the return at
 * Wait For.
 */
int groupLen1, index1;
BA.IterableList group1;
}
/**
 * Returns a wrapper so that callers can Wait For completion, which is signalled by
 * ReturnFromResumableSub with "".
 */
public static Common.ResumableSubWrapper  _resetads() throws Exception{
ResumableSub_ResetAds rsub = new ResumableSub_ResetAds(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ResetAds extends BA.ResumableSub {
public ResumableSub_ResetAds(b4a.gozreh.starter parent) {
this.parent = parent;
}
b4a.gozreh.starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1: {
                Common.ReturnFromResumableSub(this,null);
                return;
            }
            case 0: {
                state = 1;
                // Suspends until the billing connection reports; the resume enters case 9 with
                // that result.
                Common.WaitFor("billing_connected", starter.processBA, this, starter._billing.ConnectIfNeeded(starter.processBA));
                state = 9;
                return;
            }
            case 1: {
                state = 8;
                // A failed connection skips the query and ends with "".
                if (_result.getIsSuccess()) {
                    state = 3;
                }
                continue;
            }
            case 3: {
                state = 4;
                // Queries in-app purchases; the resume enters case 10 with the result and the
                // purchase list.
                Common.WaitFor("billing_purchasesquerycompleted", starter.processBA, this, starter._billing.QueryPurchases(starter.processBA,"inapp"));
                state = 10;
                return;
            }
            case 4: {
                state = 7;
                if (_result.getIsSuccess()) {
                    state = 6;
                }
                continue;
            }
            case 6: {
                state = 7;
                // The consumption starts but is not awaited, so ResetAds can return "" before any
                // purchase is consumed.
                starter._consumeadsproduct(_purchases);
                continue;
            }
            case 7: {
                state = 8;
                continue;
            }
            case 8: {
                state = -1;
                Common.ReturnFromResumableSub(this,"");
                return;
            }
            case 9: {
                state = 1;
                _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                continue;
            }
            case 10: {
                state = 4;
                _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                _purchases = (List) result[1];
                continue;
            }
            default:
                continue;
        }
    }
}
}
/**
 * Returns a wrapper so that callers can Wait For the restore; each exit path returns "".
 */
public static Common.ResumableSubWrapper  _restorepurchases() throws Exception{
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(b4a.gozreh.starter parent) {
this.parent = parent;
}
b4a.gozreh.starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;
BillingClientWrapper.PurchaseWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1: {
                Common.ReturnFromResumableSub(this,null);
                return;
            }
            case 0: {
                state = 1;
                Common.LogImpl("36225921","@ Restoring Purchases",0);
                Common.WaitFor("billing_connected", starter.processBA, this, starter._billing.ConnectIfNeeded(starter.processBA));
                state = 17;
                return;
            }
            case 1: {
                state = 16;
                // A failed connection goes to case 16 and returns "" without querying.
                if (_result.getIsSuccess()) {
                    state = 3;
                }
                continue;
            }
            case 3: {
                state = 4;
                Common.WaitFor("billing_purchasesquerycompleted", starter.processBA, this, starter._billing.QueryPurchases(starter.processBA,"inapp"));
                state = 18;
                return;
            }
            case 4: {
                state = 15;
                // A failed query skips the loop; the result was already logged in case 18.
                if (_result.getIsSuccess()) {
                    state = 6;
                }
                continue;
            }
            case 6: {
                state = 7;
                Common.LogImpl("36225928","# Purchases = " + BA.NumberToString(_purchases.getSize()),0);
                continue;
            }
            case 7: {
                state = 14;
                _p = new BillingClientWrapper.PurchaseWrapper();
                group8 = _purchases;
                index8 = 0;
                groupLen8 = group8.getSize();
                state = 19;
                continue;
            }

            case 9: {
                state = 10;
                continue;
            }

            case 10: {
                state = 13;
                if (_p.getSku().equals(starter._purchase_id)) {
                    state = 12;
                }
                continue;
            }
            case 12: {
                state = 13;
                Common.LogImpl("36225931","@ Ack Purch in Restore",0);
                // The first purchase whose sku matches starts acknowledgement, and the sub returns
                // at once. Later purchases are not examined, and the caller resumes before
                // acknowledgement finishes.
                starter._acknowledgepurchase(_p);
                Common.ReturnFromResumableSub(this,"");
                return;
            }
            case 13: {
                state = 20;
                continue;
            }
            case 14: {
                state = 15;
                continue;
            }
            case 15: {
                state = 16;
                continue;
            }
            case 16: {
                state = -1;
                Common.ReturnFromResumableSub(this,"");
                return;
            }
            case 17: {
                state = 1;
                _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                continue;
            }
            case 18: {
                state = 4;
                _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                _purchases = (List) result[1];
                Common.LogImpl("36225926","Query completed: " + BA.ObjectToString(_result.getIsSuccess()),0);
                continue;
            }
            case 19: {
                state = 14;
                // Walks the purchases by index. When none match, it goes 19→14→15→16 and returns
                // "".
                if (index8 < groupLen8) {
                    state = 9;
                    _p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) group8.Get(index8));
                }
                continue;
            }
            case 20: {
                state = 19;
                index8++;
                continue;
            }
            default:
                continue;
        }
    }
}
/**
 * Loop counters are fields so they survive the Wait For returns before the loop starts.
 */
int groupLen8, index8;
BA.IterableList group8;
}
public static String  _service_create() throws Exception{
// The event prefix "billing" routes the client's events to the billing_* subs in this class.
_billing.Initialize(processBA,"billing");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Runs first on every start so that the service leaves the foreground mode the helper may have
// entered automatically.
mostCurrent._service.StopAutomaticForeground();
// The first start creates the sound pool with room for a single stream and loads the card sound;
// later starts keep them.
if (Common.Not(_sp.IsInitialized())) { 
_sp.Initialize((int) (1));
_loadid = _sp.Load(Common.File.getDirAssets(),"Card.wav");};
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Constructs the sound pool and billing client and sets the product id and key. _service_create
 * calls _billing.Initialize, so _billing must be constructed here before then.
 */
public static String  _process_globals() throws Exception{
_sp = new SoundPoolWrapper();
_loadid = 0;
_billing = new BillingClientWrapper();
_purchase_id = "herzpurch";
// The key that VerifyPurchase checks a purchase against in AcknowledgePurchase.
_billing_key = "YOUR_BASE64_PUBLIC_KEY";
return "";
}
}
