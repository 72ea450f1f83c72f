/*
 * Checks that launching main also starts the starter service, which has a process BA and a loaded
 * card sound, and that main has a current instance whose shared paused flag reads resumed.
 */
package b4a.gozreh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void newProcess() throws Exception {
        AppProcess.fresh();
    }

    @Test
    public void mainStartsAfterTheStarterService() {
        AppProcess.launch(main.class);
        assertNotNull(starter.processBA);
        assertTrue("the card sound is loaded", starter._loadid > 0);
        assertNotNull(main.mostCurrent);
        assertFalse("main is resumed", main.processBA.isActivityPaused());
    }
}
