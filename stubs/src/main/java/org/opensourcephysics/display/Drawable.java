// Stand-in for the library's Drawable (the original library is not available here): what a
// drawing panel draws.
package org.opensourcephysics.display;

import java.awt.Graphics2D;

public interface Drawable {
  void draw(DrawingPanel panel, Graphics2D g);
}
