// Stand-in for the library's trail (the original library is not available here): a line through
// the points it is given.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Trail implements Drawable {
  public final List<double[]> points = new ArrayList<>();
  public String xLabel = "x", yLabel = "y";
  private final Color color;

  public Trail(Color color) { this.color = color; }

  public void addPoint(double x, double y) { points.add(new double[] { x, y }); }
  public void clear() { points.clear(); }

  public void draw(DrawingPanel panel, Graphics2D g) {
    g.setColor(color);
    for (int i = 1; i < points.size(); i++) {
      double[] a = points.get(i - 1), b = points.get(i);
      g.drawLine(panel.xToPix(a[0]), panel.yToPix(a[1]), panel.xToPix(b[0]), panel.yToPix(b[1]));
    }
  }
}
