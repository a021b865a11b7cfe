// Stand-in for EazeGraph's ValueLineSeries (the library is not served by any registry here): a line's points and colour.
package org.eazegraph.lib.models;

import java.util.ArrayList;
import java.util.List;

public class ValueLineSeries {
    private final List<ValueLinePoint> points = new ArrayList<>();
    private int color = 0xFF000000;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void addPoint(ValueLinePoint point) {
        points.add(point);
    }

    public List<ValueLinePoint> getSeries() {
        return points;
    }
}
