/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * a vertical value axis (left or right of a bar or line chart; the rings of a radar chart). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
