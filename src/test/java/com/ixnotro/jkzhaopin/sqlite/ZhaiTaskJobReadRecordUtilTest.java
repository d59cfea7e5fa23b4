/*
 * Checks ZhaiTaskJobReadRecordUtil against a plain Application under Robolectric: an id is absent
 * before it is inserted and present after, and duplicate or zero inserts leave exactly one row.
 */
package com.ixnotro.jkzhaopin.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The local chat database: a task opened once is marked read, once; ids below 1 are never stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZhaiTaskJobReadRecordUtilTest {
    @Test
    public void openedTaskIsRecordedOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The test's fresh application starts with no record of task 7.
        assertFalse(ZhaiTaskJobReadRecordUtil.isExistZhaiTaskId(app, 7));

        ZhaiTaskJobReadRecordUtil.insertData(app, 7);
        // The repeated 7 and the 0 must add nothing, so getCount(null) of 1 below counts only the
        // first insert of 7.
        ZhaiTaskJobReadRecordUtil.insertData(app, 7);
        ZhaiTaskJobReadRecordUtil.insertData(app, 0);

        assertTrue(ZhaiTaskJobReadRecordUtil.isExistZhaiTaskId(app, 7));
        assertFalse(ZhaiTaskJobReadRecordUtil.isExistZhaiTaskId(app, 8));
        ZhaiTaskJobReadRecordUtil util = ZhaiTaskJobReadRecordUtil.getZhaiTaskJobReadRecordUtil(app);
        assertEquals(1, util.getCount(null));
    }
}
