/*
 * Renders each Player in a ListView by reusing one form that holds a single bordered, read-only
 * text field. getView overwrites that field's text and returns the same form for every row. The
 * title label is styled but only handed out through getTitleView, never added to the form.
 */
package in.ralnedex.main;

import unnamed.BorderLayout;
import unnamed.Borders;
import unnamed.Form;
import unnamed.Item;
import unnamed.Label;
import unnamed.ListRenderer;
import unnamed.Player;
import unnamed.TextField;

/**
 * This class is a render for the Listview component by implementing the list render
 */
final class PlayerItemRenderer extends Form implements ListRenderer
{
    private Label titleLabel ;
    private TextField detailField;
    
    /** Creates a new instance of PlayerItemRenderer */
    public PlayerItemRenderer()
    {
        titleLabel = new Label("");
        detailField = new TextField();
        
        setLayout(  new BorderLayout() );
        getStyle().setBorder(Borders.rounded(10,10));
        detailField.setSelectable(false);
        detailField.getStyle().setBorder(Borders.solid());
        detailField.setFocusable(false);
        detailField.getStyle().setBgTransparency(0);
        detailField.setHeight(90);
        
        add("Center", detailField);
        
        titleLabel.getStyle().setBgTransparency(175);
        titleLabel.getStyle().setBgColor(0x800000);
        
    }

    /**
     * Text starts with the first field and the second in parentheses followed by "years". The
     * third, fourth and fifth fields are appended only when non-empty, so first "A", second "30",
     * third empty, fourth "B" and fifth empty give "A (30 years)\nB\n". Those three fields must be
     * non-null, since length() is called on them.
     */
    public final Item getView(Object obj, int index, boolean selection)
    {
        Player item = (Player) obj;
        String details = item.getFirst() + " (" +item.getSecond() + " years)\n";
        if (item.getThird().length() > 0)
        {
            details += item.getThird() + "\n";
        }
        if (item.getFourth().length() > 0)
        {
            details += item.getFourth()+"\n";
        }
        if (item.getFifth().length() > 0)
        {
            details += item.getFifth();
        }
        detailField.setText(details);
        return this;
    }
    
    public final Item getTitleView()
    {
        return titleLabel;
    }
}
