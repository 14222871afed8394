package com.privevan.app;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashMostraLogoEProgresso() {
        ActivitySplashActivity activity = Robolectric.buildActivity(ActivitySplashActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.img_logo));
        assertNotNull(activity.findViewById(R.id.splash_progress));
    }
}
