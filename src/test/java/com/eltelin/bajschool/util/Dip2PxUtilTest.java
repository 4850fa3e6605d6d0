/*
 * Checks that at hdpi density, 1.5, dpToPx drops the fraction: 3 dp is 4.5 px and comes back as 4.
 */
package com.eltelin.bajschool.util;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class Dip2PxUtilTest {

	@Test
	@Config(qualifiers = "hdpi")
	public void truncatesAtDensityOneAndAHalf() {
		assertEquals(4, Dip2PxUtil.dpToPx(
				RuntimeEnvironment.getApplication().getResources(), 3));
	}
}
