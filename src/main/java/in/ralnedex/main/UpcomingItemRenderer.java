/*
 * Renders list entries by reusing a single form with one read-only, bordered text field. getView
 * replaces that field's text for each entry and returns the same form every time. The styled title
 * label is only returned from getTitleView.
 */
package in.ralnedex.main;

import unnamed.Borders;
import unnamed.Form;
import unnamed.Item;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.ListRenderer;
import unnamed.Player;
import unnamed.TextField;

/**
 * This Class is a List Renderer that shows each item's title, detail
 * and source in a single text field.
 */
final class UpcomingItemRenderer extends Form implements ListRenderer
{
    private Label titleLabel ;
    private TextField snippetField;
    
    /**
     * Creates a new instance of UpcomingItemRenderer
     */
    public UpcomingItemRenderer(String tag) {
        titleLabel = new Label("");
        snippetField = new TextField("");
        setLayout(new BoxLayout(2));
        
        this.setHeight(80);
        snippetField.getStyle().setBgTransparency(0);
        snippetField.getStyle().setBorder(Borders.solid());
        snippetField.setSelectable(false);
        snippetField.setFocusable(false);
        
        append(snippetField);
        titleLabel.getStyle().setBgTransparency(175);
        titleLabel.getStyle().setBgColor(0x800000);
    }
    
    public final Item getView(Object obj, int index, boolean selection) {
        Player item = (Player) obj;
        // Shows the first field, then on a new line the fourth and fifth fields joined by " -";
        // first "T", fourth "D" and fifth "S" give "T\nD -S".
        snippetField.setText(item.getFirst() + "\n" + item.getFourth() +" -"+item.getFifth());
        
        return this;
    }
    
    public final Item getTitleView() { return titleLabel; }
}
