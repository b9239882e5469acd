/*
 * Adapts the owning NewsScreen's items container to the ListView model interface. It reads the
 * count and elements live from owner.items, so the list reflects whatever has been added. The
 * selected index is only stored and returned, and the scroll and focus callbacks do nothing.
 */
package in.ralnedex.main;

import unnamed.FocusEvent;
import unnamed.ListModel;
import unnamed.ScrollEvent;

final class NewsListModel implements ListModel
{
    private int index;
    private NewsScreen owner;
    NewsListModel(NewsScreen screen)
    {
        owner = screen;
    }
    public final Object getItem(int index)
    {
        return owner.items.getItems().elementAt(index);
    }
    
    public final int getCount() { return owner.items.getItems().size(); }
    
    public final int getIndex() { return index; }
    public final void setIndex(int index) { this.index = index; }
    
    public final void onStart(ScrollEvent se){}
    public final void onEnd(ScrollEvent se){}
    
    public final void onFocusGained(FocusEvent fe){}
    public final void onFocusLost(FocusEvent fe){}
}
