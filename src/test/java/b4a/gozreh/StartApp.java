package b4a.gozreh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The README's start: main launched as Android launches it, run until it settles, then a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppProcess.fresh();
        RuntimeEnvironment.setQualifiers("+" + System.getProperty("start.orientation", "port"));
        main a = AppProcess.launch(main.class).get();
        long ms = Long.getLong("start.ms", 3000);
        AppProcess.idle(ms);
        File out = AppProcess.screenshot(a, System.getProperty("start.png", "target/start.png"));
        System.out.println("START: main running " + ms + " ms, screenshot " + out);
    }
}
