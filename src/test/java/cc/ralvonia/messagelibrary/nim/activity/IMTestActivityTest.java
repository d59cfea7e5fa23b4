/*
 * Builds the IM test screen through its full Robolectric setup lifecycle and checks that setup
 * alone does not leave it finishing.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMTestActivityTest {

    /** The IM test screen opens with its (empty) layout. */
    @Test
    public void opens() {
        IMTestActivity screen = Robolectric.buildActivity(IMTestActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }
}
