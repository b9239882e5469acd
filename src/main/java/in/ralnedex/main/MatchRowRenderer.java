/*
 * Table that draws each cell as a new Label. The header row (row -1) is red with a different font,
 * and data rows alternate black and 0x225FB2 by parity; for example, row 3 is odd, so it is blue.
 * Data columns 0, 1 and 4 get alignment 1, columns 5, 6 and 7 get 4, column 2 gets 3, and any
 * other column keeps the default.
 */
package in.ralnedex.main;

import unnamed.Color;
import unnamed.Item;
import unnamed.Label;
import unnamed.Table;
import unnamed.TableModel;

final class MatchRowRenderer extends Table {
	public MatchRowRenderer(TableModel model) {
		super(model);
		getStyle().setBgTransparency(0);
	}

	protected final Item getView(Object data, int row, int column, boolean selected) {
		String text = (String) data;
		Label rowView = new Label(text);
		rowView.getStyle().setFont(Color.create(0x20, 0, 8));
		// Row -1 is the header row
		if(row == -1) {
			rowView.getStyle().setFgColor(0xFF0000);
			rowView.getStyle().setFont(Color.create(0x20, 1, 8));
		}
		if(row >= 0) {
			if(row % 2 == 0) rowView.getStyle().setFgColor(0x000000);
			else rowView.getStyle().setFgColor(0x225FB2);
			switch(column) {
			case 5:
				rowView.setAlignment(4);
				break;
			case 4:
				rowView.setAlignment(1);
				break;
			case 6:
				rowView.setAlignment(4);
				break;
			case 7:
				rowView.setAlignment(4);
				break;
			case 0:
				rowView.setAlignment(1);
				break;
			case 1:
				rowView.setAlignment(1);
				break;
			case 2:
				rowView.setAlignment(3);
				break;
			default:
				break;
			}
		}

		return rowView;
	}
}
