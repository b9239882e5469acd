package in.ralnedex.main;

import unnamed.Borders;
import unnamed.TextField;

/**
 *
 * This class is modified from a TextField.
 * It is a bordered text field that can be neither
 * selected nor focused.
 * 
 */
final class BlankTextField extends TextField {
    
    /**
     * Drawn with a border and no background fill, and skipped by focus and selection, so it only
     * shows text.
     */
    public BlankTextField() {
        getStyle().setBorder(Borders.solid());
        
        getStyle().setBgTransparency(0);
        
        setSelectable(false);
        setFocusable(false);      
    }
}
