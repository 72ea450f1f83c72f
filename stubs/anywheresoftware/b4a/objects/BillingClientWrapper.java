// Stand-in for the B4A billing library's BillingClientWrapper (billing services are not rebuilt).
// It answers unpaid: it connects, finds no product and no purchase, a launched purchase flow ends
// without a purchase, and VerifyPurchase refuses. Only a test's own call to handInPurchase gives
// it a purchase, and only that call can mark the purchase genuine. Results arrive later, through
// the handler, as the events <prefix>_connected, _skuquerycompleted, _purchasesquerycompleted,
// _acknowledgecompleted, _consumecompleted and _purchasesupdated.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public class BillingClientWrapper {
    private BA ba;
    private String prefix;
    private final ArrayList<Purchase> owned = new ArrayList<Purchase>();
    private final ArrayList<Purchase> genuine = new ArrayList<Purchase>();

    public void Initialize(BA ba, String eventPrefix) {
        this.ba = ba;
        this.prefix = eventPrefix.toLowerCase(BA.cul);
    }

    private Object later(final BA target, final String event, final Object... params) {
        final Object sender = new Object();
        BA.handler.post(new Runnable() {
            public void run() {
                target.raiseEvent(sender, prefix + event, params);
            }
        });
        return sender;
    }

    private static BillingResultWrapper result(boolean success) {
        BillingResultWrapper r = new BillingResultWrapper();
        r.setObject(success);
        return r;
    }

    private static List list(ArrayList<?> items) {
        List l = new List();
        l.Initialize();
        for (Object o : items)
            l.Add(o);
        return l;
    }

    public Object ConnectIfNeeded(BA ba) {
        return later(ba, "_connected", result(true));
    }

    public Object QuerySkuDetails(BA ba, String type, List productIds) {
        return later(ba, "_skuquerycompleted", result(true), list(new ArrayList<ProductDetails>()));
    }

    /** The flow starts, and ends without a purchase. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper product) {
        later(this.ba, "_purchasesupdated", result(false), list(new ArrayList<Purchase>()));
        return result(true);
    }

    public Object QueryPurchases(BA ba, String type) {
        return later(ba, "_purchasesquerycompleted", result(true), list(owned));
    }

    public Object AcknowledgePurchase(BA ba, String purchaseToken, String payload) {
        for (Purchase p : owned)
            if (p.getPurchaseToken().equals(purchaseToken))
                p.acknowledge();
        return later(ba, "_acknowledgecompleted", result(true));
    }

    public Object Consume(BA ba, String purchaseToken, String payload) {
        for (int i = owned.size() - 1; i >= 0; i--)
            if (owned.get(i).getPurchaseToken().equals(purchaseToken))
                owned.remove(i);
        return later(ba, "_consumecompleted", result(true));
    }

    public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
        return genuine.contains(purchase.getObject());
    }

    /** For tests only: the store reports this purchase as made, genuine or not. */
    public void handInPurchase(Purchase purchase, boolean isGenuine) {
        owned.add(purchase);
        if (isGenuine)
            genuine.add(purchase);
        ArrayList<Purchase> one = new ArrayList<Purchase>();
        one.add(purchase);
        later(ba, "_purchasesupdated", result(true), list(one));
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<Boolean> {
        public boolean getIsSuccess() {
            return getObject();
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() {
            return getObject().getProductId();
        }

        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }
}
