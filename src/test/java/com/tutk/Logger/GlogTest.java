/*
 * Checks that each Glog level method, with and without a throwable, writes one entry at the
 * matching android.util.Log level under the given tag.
 */
package com.tutk.Logger;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class GlogTest {
	@Test
	public void eachCallLogsAtItsOwnLevel() {
		Throwable tr = new RuntimeException("boom");
		Glog.D("cam", "d"); Glog.D("cam", "d", tr);
		Glog.E("cam", "e"); Glog.E("cam", "e", tr);
		Glog.I("cam", "i"); Glog.I("cam", "i", tr);
		Glog.V("cam", "v"); Glog.V("cam", "v", tr);
		Glog.W("cam", "w"); Glog.W("cam", "w", tr);
		// ShadowLog keeps the tag's entries in call order, and LogItem equality compares level,
		// tag, message and throwable, so the list must match entry by entry.
		assertEquals(Arrays.asList(
				new LogItem(Log.DEBUG, "cam", "d", null), new LogItem(Log.DEBUG, "cam", "d", tr),
				new LogItem(Log.ERROR, "cam", "e", null), new LogItem(Log.ERROR, "cam", "e", tr),
				new LogItem(Log.INFO, "cam", "i", null), new LogItem(Log.INFO, "cam", "i", tr),
				new LogItem(Log.VERBOSE, "cam", "v", null), new LogItem(Log.VERBOSE, "cam", "v", tr),
				new LogItem(Log.WARN, "cam", "w", null), new LogItem(Log.WARN, "cam", "w", tr)),
				ShadowLog.getLogsForTag("cam"));
	}
}
