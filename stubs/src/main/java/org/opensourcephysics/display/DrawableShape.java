// Stand-in for the library's shapes (the original library is not available here): a rectangle, an
// image or a text, centred at (x, y) in the panel's world coordinates.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;

public class DrawableShape implements Drawable {
  public double x, y, sizeX, sizeY;
  public boolean visible = true;
  public Color fill = Color.WHITE;
  public Image image;
  public String text;

  public DrawableShape(double x, double y, double sizeX, double sizeY) {
    this.x = x;
    this.y = y;
    this.sizeX = sizeX;
    this.sizeY = sizeY;
  }

  public void draw(DrawingPanel panel, Graphics2D g) {
    if (!visible) return;
    int left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    int width = panel.xToPix(x + sizeX / 2) - left, height = panel.yToPix(y - sizeY / 2) - top;
    g.setColor(Color.BLACK);
    if (image != null) g.drawImage(image, left, top, width, height, panel);
    else if (text != null) g.drawString(text, left, top + (height + g.getFontMetrics().getAscent()) / 2);
    else {
      g.setColor(fill);
      g.fillRect(left, top, width, height);
      g.setColor(Color.BLACK);
      g.drawRect(left, top, width, height);
    }
  }
}
