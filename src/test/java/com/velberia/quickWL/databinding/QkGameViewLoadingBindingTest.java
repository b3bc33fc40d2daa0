/*
 * Inflates the generated loading binding in a Robolectric context. It checks that qkImgLoading is
 * the view with id qk_img_loading, that it sits under the root and that it has a drawable.
 */
package com.velberia.quickWL.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.velberia.quickWL.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QkGameViewLoadingBindingTest {

    @Test
    public void loadingViewHoldsThePlaceholderImage() {
        QkGameViewLoadingBinding binding =
                QkGameViewLoadingBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertSame(binding.qkImgLoading, binding.getRoot().findViewById(R.id.qk_img_loading));
        // The parent being the root shows the image is a direct child of the root, not nested
        // deeper.
        assertSame(binding.getRoot(), binding.qkImgLoading.getParent());
        assertNotNull(binding.qkImgLoading.getDrawable());
    }
}
