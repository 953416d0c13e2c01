// Stand-in for the library's data table (the original library is not available here): a row
// numbered table that takes one row of every `stride` inputs.
package org.opensourcephysics.display;

import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class DataTable extends JTable {
  public int stride = 1;
  private final DefaultTableModel data = new DefaultTableModel();
  private String[] formats = { "0" };
  private int inputs;

  public DataTable() { setModel(data); }

  public void setColumnNames(String[] names) { data.setColumnIdentifiers(names); }
  public void setColumnFormats(String[] formats) { this.formats = formats; }

  /** Takes an input: every stride-th one becomes a row, numbered from 0, each column in its format */
  public void appendRow(double[] values) {
    if (++inputs < stride) return;
    inputs = 0;
    Object[] row = new Object[values.length + 1];
    for (int i = 0; i < row.length; i++) {
      row[i] = new DecimalFormat(formats[Math.min(i, formats.length - 1)].trim()).format(i == 0 ? data.getRowCount() : values[i - 1]);
    }
    data.addRow(row);
  }

  public void clearData() {
    data.setRowCount(0);
    inputs = 0;
  }
}
