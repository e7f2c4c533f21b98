/*
 * Checks on a Robolectric ImageView that imageAnim with true and "round" attaches a
 * RotateAnimation to the view. A later call with false and the same type then leaves the view with
 * no animation at all.
 */
package com.lanlalin.common;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageViewBindingAdaptersTest {
    @Test
    public void roundAnimationTurnsTheImageUntilStopped() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewBindingAdapters.imageAnim(image, true, "round");
        assertTrue(image.getAnimation() instanceof RotateAnimation);
        ImageViewBindingAdapters.imageAnim(image, false, "round");
        assertNull(image.getAnimation());
    }
}
