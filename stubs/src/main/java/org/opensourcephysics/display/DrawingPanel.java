// Stand-in for the library's drawing and plotting panels (the original library is not available
// here): draws its drawables in world coordinates, fixed or scaled to the trails, with optional
// axis titles and a read-out of the coordinates under the mouse.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Maps world coordinates to pixels inside a margin (45 px with autoscale, else 0) and draws the
 * drawables in list order. With autoscale, every paint recomputes the limits from all trail
 * points. With no points the limits become 0 to 1, and a single point (2, 3) gives x 2 to 3 and y
 * 3 to 4.
 */
public class DrawingPanel extends JPanel {
  public final List<Drawable> drawables = new ArrayList<>();
  public String titleX, titleY, xFormat = "0.00", yFormat = "0.00";
  private final boolean autoscale;
  private final int margin;
  private double xmin, xmax, ymin, ymax;

  /** With autoscale, the limits grow to hold every point of the trails */
  public DrawingPanel(double xmin, double xmax, double ymin, double ymax, boolean autoscale) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
    this.autoscale = autoscale;
    margin = autoscale ? 45 : 0;
    setBackground(Color.WHITE);
    addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseMoved(MouseEvent e) {
        setToolTipText(xFormat == null || yFormat == null ? null : new DecimalFormat(xFormat).format(xmin + (e.getX() - margin) * (xmax - xmin) / (getWidth() - 2 * margin))
          + ", " + new DecimalFormat(yFormat).format(ymax - (e.getY() - margin) * (ymax - ymin) / (getHeight() - 2 * margin)));
      }
    });
  }

  public int xToPix(double x) { return margin + (int) Math.round((x - xmin) / (xmax - xmin) * (getWidth() - 2 * margin)); }
  public int yToPix(double y) { return margin + (int) Math.round((ymax - y) / (ymax - ymin) * (getHeight() - 2 * margin)); }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    if (autoscale) scale();
    for (Drawable drawable : drawables) drawable.draw(this, g);
    if (margin == 0) return;
    DecimalFormat format = new DecimalFormat("0.##");
    g.setColor(Color.BLACK);
    g.drawRect(margin, margin, getWidth() - 2 * margin, getHeight() - 2 * margin);
    g.drawString(format.format(xmin), margin, getHeight() - margin + 15);
    g.drawString(format.format(xmax), getWidth() - margin - 20, getHeight() - margin + 15);
    g.drawString(format.format(ymin), 5, getHeight() - margin);
    g.drawString(format.format(ymax), 5, margin + 10);
    if (titleX != null) g.drawString(titleX, getWidth() / 2 - 30, getHeight() - 10);
    if (titleY != null) g.drawString(titleY, 5, margin - 10);
  }

  private void scale() {
    xmin = ymin = Double.MAX_VALUE;
    xmax = ymax = -Double.MAX_VALUE;
    for (Drawable drawable : drawables) {
      if (drawable instanceof Trail) for (double[] point : ((Trail) drawable).points) {
        xmin = Math.min(xmin, point[0]);
        xmax = Math.max(xmax, point[0]);
        ymin = Math.min(ymin, point[1]);
        ymax = Math.max(ymax, point[1]);
      }
    }
    if (xmin > xmax) xmin = ymin = 0;
    if (xmax <= xmin) xmax = xmin + 1;
    if (ymax <= ymin) ymax = ymin + 1;
  }
}
