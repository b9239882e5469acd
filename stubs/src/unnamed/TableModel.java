// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * The column names and cell values of a Table.
 */
public class TableModel {
	String[] columns;
	Object[][] data;

	public TableModel(String[] columnNames, Object[][] data, boolean editable) {
		this.columns = columnNames;
		this.data = data;
	}
}
