/*
 * Checks the trial splash and paying. Each test launches main in a fresh process. Two tests press
 * a buy button, on the splash and on uzi's menu, and expect the "Error starting billing process"
 * toast with main._paid left false. The other two hand purchases directly to
 * starter._billing.handInPurchase with a flag for whether each one is genuine. Only a genuine
 * "herzpurch" purchase sets paid, hides the splash and writes PaidVals.txt starting with "true",
 * which a second launch reads back.
 */
package b4a.gozreh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.objects.streams.File;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The trial splash, buying, and purchases handed in to the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * The controller is kept as well as the activity, because AppProcess.open needs it to open uzi
     * from main.
     */
    private ActivityController<main> controller;
    private main screen;

    @Before
    public void start() throws Exception {
        AppProcess.fresh();
        controller = AppProcess.launch(main.class);
        screen = controller.get();
    }

    private boolean splashShown() {
        return ((View) screen._pnltrialsplash.getObject()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anUnpaidStartShowsTheSplashAndBuyingLeavesItUnpaid() throws Exception {
        assertTrue(splashShown());
        // A first start counts as play 1.
        assertEquals(1, main._numplays);
        AppProcess.click(screen._btnbuy.getObject());
        AppProcess.idle(500);
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
        assertFalse(main._paid);
        // Trial play still hides the splash after the failed buy.
        AppProcess.click(screen._btntrialplay.getObject());
        assertFalse(splashShown());
    }

    @Test
    public void buyingFromTheMenuLeavesItUnpaid() throws Exception {
        AppProcess.click(screen._button1.getObject());
        // button1 opens uzi's menu, and its activity is taken from the controller that
        // AppProcess.open returns.
        uzi menu = AppProcess.open(controller, uzi.class).get();
        AppProcess.click(menu._btnbuy.getObject());
        AppProcess.idle(500);
        assertEquals("Error starting billing process", ShadowToast.getTextOfLatestToast());
        assertFalse(main._paid);
        // The menu's buy button stays visible while unpaid; after a purchase it is GONE.
        assertEquals(View.VISIBLE, ((View) menu._btnbuy.getObject()).getVisibility());
    }

    @Test
    public void aGenuinePurchaseOfTheProductPaysAndIsReadBackOnTheNextStart() throws Exception {
        // The product id "herzpurch" with true as the second argument marks a genuine purchase.
        starter._billing.handInPurchase(new Purchase("herzpurch", "token-1"), true);
        AppProcess.idle(500);
        assertTrue(main._paid);
        assertFalse(splashShown());
        assertTrue(File.ReadString(File.getDirInternal(), "PaidVals.txt").startsWith("true"));

        // A new process and launch, so paid and the hidden splash must come from what was saved.
        AppProcess.fresh();
        controller = AppProcess.launch(main.class);
        screen = controller.get();
        assertTrue(main._paid);
        assertFalse(splashShown());
        AppProcess.click(screen._button1.getObject());
        uzi menu = AppProcess.open(controller, uzi.class).get();
        assertEquals("the menu's buy button is hidden", View.GONE, ((View) menu._btnbuy.getObject()).getVisibility());
    }

    @Test
    public void anotherProductOrAPurchaseThatIsNotGenuineLeavesItUnpaid() throws Exception {
        // A wrong product id brings the "Unexpected Product..." toast; the right id with false as
        // the flag also leaves the splash up and paid false.
        starter._billing.handInPurchase(new Purchase("another", "token-2"), true);
        AppProcess.idle(500);
        assertEquals("Unexpected Product...", ShadowToast.getTextOfLatestToast());
        starter._billing.handInPurchase(new Purchase("herzpurch", "token-3"), false);
        AppProcess.idle(500);
        assertFalse(main._paid);
        assertTrue(splashShown());
    }
}
