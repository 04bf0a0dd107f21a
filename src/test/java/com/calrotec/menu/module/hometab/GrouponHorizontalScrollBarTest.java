/*
 * Draws the scroll bar into a 30x2 bitmap with native graphics and checks, pixel by pixel along
 * the top row, where the thumb colour lies for given fill data and scroll offsets. Size, radius
 * and colours come from attributes built in code, with radius 0 so the thumb's edges are sharp and
 * each pixel is wholly one colour or the other.
 */
package com.calrotec.menu.module.hometab;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.calrotec.menu.R;
import com.mia.commons.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GrouponHorizontalScrollBarTest {

    private final GrouponHorizontalScrollBar mBar = new GrouponHorizontalScrollBar(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.barWidth, "30px")
                    .addAttribute(R.attr.barHeight, "2px")
                    .addAttribute(R.attr.barRadius, "0px")
                    .addAttribute(R.attr.barTrackColor, "#ffe0e0e0")
                    .addAttribute(R.attr.barThumbColor, "#ffff4a4a")
                    .build());

    /** Draws the bar: the thumb's colour from pixel from to pixel to, the track's elsewhere. */
    private void assertThumb(int from, int to) {
        Bitmap bitmap = Bitmap.createBitmap(30, 2, Bitmap.Config.ARGB_8888);
        mBar.draw(new Canvas(bitmap));
        for (int x = 0; x < 30; x++) {
            assertEquals("pixel " + x, x >= from && x < to ? 0xffff4a4a : 0xffe0e0e0, bitmap.getPixel(x, 0));
        }
    }

    @Test
    public void thumbFollowsFillDataAndScrollOffsetsClampedToTheRange() {
        // 4 of 10 items on a 30px track: a 12px thumb with 18px to travel over the scroll range.
        mBar.fillData(4, 10);
        // Six hidden items of a quarter screen width each; the test expects this to be the whole
        // scroll range.
        int range = 6 * (UIUtils.getScreenWidth() / 4);
        assertThumb(0, 12);
        mBar.setScrollX(range / 2);
        // Half the range moves the thumb 9 of its 18 travel pixels.
        assertThumb(9, 21);
        mBar.setScrollX(range / 6);
        // The expected thumb shows offsets adding up: range/2 plus range/6 is 2/3 of the range,
        // 12px.
        assertThumb(12, 24);
        mBar.setScrollX(range);
        // Adding a whole range passes the end, so the thumb is expected clamped at 18 to 30.
        assertThumb(18, 30);
        mBar.setScrollX(-2 * range);
        // Pulling far below the start is expected to clamp back to 0.
        assertThumb(0, 12);
    }
}
