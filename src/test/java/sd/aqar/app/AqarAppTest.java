package sd.aqar.app;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AqarAppTest {
    @Test
    public void processStarts() {
        AqarApp app = (AqarApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getComponent());
    }
}
