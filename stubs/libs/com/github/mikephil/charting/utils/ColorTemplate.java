// Stand-in for MPAndroidChart's ColorTemplate (the library is not served by any registry here): named colour palettes of its own choosing.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(200, 240, 180), Color.rgb(250, 250, 160), Color.rgb(250, 210, 160),
            Color.rgb(180, 230, 250), Color.rgb(250, 180, 180)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(220, 60, 110), Color.rgb(250, 150, 50), Color.rgb(250, 215, 60),
            Color.rgb(100, 190, 110), Color.rgb(50, 140, 220)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 50), Color.rgb(240, 110, 0), Color.rgb(240, 190, 0),
            Color.rgb(100, 160, 40), Color.rgb(40, 110, 170)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 240), Color.rgb(130, 200, 210), Color.rgb(100, 160, 170),
            Color.rgb(110, 140, 160), Color.rgb(50, 90, 110)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(60, 80, 130), Color.rgb(140, 100, 150), Color.rgb(210, 160, 130),
            Color.rgb(180, 200, 150), Color.rgb(150, 190, 200)};

    /**
     * Like the palettes, this colour is close to but not the same as the library's holo blue.
     */
    public static int getHoloBlue() {
        return Color.rgb(50, 180, 230);
    }
}
