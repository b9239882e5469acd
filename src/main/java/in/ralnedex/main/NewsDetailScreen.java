/*
 * Displays one news story picked from a list: the constructor takes the list container and the
 * selected index, reads that Player, and lays out its headline, date, snippet and source, followed
 * by a More button and an optional ad. The story Player is kept in newsItem so onSelect can open
 * its link through the platform when More is pressed. An ad tap opens platformUrl and records a
 * click, and a ConnectionNotFoundException from either request is only printed.
 */
package in.ralnedex.main;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Borders;
import unnamed.Button;
import unnamed.Color;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.Player;
import unnamed.TextField;

public final class NewsDetailScreen extends BaseScreen implements ActionListener {
    private SportsGuruIPL midlet;
    private Button moreButton;
    private ImageItem adLink;
    /**
     * The selected story; its third field is the address opened by More.
     */
    private Player newsItem;
    
    /**
     * selected must be a valid index into items.getItems(); NewsScreen passes its list's selected
     * index.
     */
    public NewsDetailScreen(SportsGuruIPL m, BaseScreen parent, Player items, int selected) {
        SportsGuruIPL.currentPage = "News";
        SportsGuruIPL.requestCount = 0;
        midlet = m;
        new NavigationHandler(m,this,parent);
        setLayout(new BoxLayout(2));
        setTitleVisible(false);
        
        Label titleLabel = new Label("News Details");
        titleLabel.setAlignment(4);
        titleLabel.getStyle().setBgPainter(new TileRenderer(0xffffff,0x808080,true));
        append(titleLabel);
        
        newsItem = (Player)items.getItems().elementAt(selected);
        TextField headLine = new TextField(newsItem.getFirst());
        headLine.setSelectable(false);
        headLine.getStyle().setFont(Color.create(0x20, 0x01, 0x00));
        headLine.setFocusable(false);
        headLine.getStyle().setBorder(Borders.solid()); // used for boundary
        headLine.getStyle().setBgTransparency(0);
        headLine.getStyle().setFont(Color.create(0x00,0x01,0x00));
        // The fourth field fills the date line, the second the description and the fifth the
        // source line.
        Label date = new Label(newsItem.getFourth());
        date.setFocusable(false);
        date.getStyle().setBgTransparency(0);
        TextField description = new TextField(newsItem.getSecond());
        description.setSelectable(false);
        description.setFocusable(false);
        description.getStyle().setBorder(Borders.solid()); // used for boundary
        description.getStyle().setBgTransparency(0);
        Label source = new Label("Source: "+newsItem.getFifth());
        source.setFocusable(false);
        source.getStyle().setBgTransparency(0);
        
        moreButton = new Button("More");
        moreButton.setListener(this);
        
        append(headLine);
        append(date);
        append(description);
        append(source);
        append(moreButton);
        // The ad is built, appended and its impression recorded only when imageUrl is non-null and
        // non-empty; otherwise adLink stays null.
        if( (SportsGuruIPL.imageUrl!=null) && (SportsGuruIPL.imageUrl.length() != 0)){
            adLink = new ImageItem();
            adLink.setAlignment(4);
            adLink.getStyle().setBgTransparency(0);
            adLink.getStyle().setBorder(Borders.solid());
            adLink.setImage(ImageLoader.load(SportsGuruIPL.imageUrl));
            adLink.setListener(this);
            AdTracker.pingImageUrls();
            append(adLink);
        }//End of the adds part
        
        show();
    }
    
    /**
     * Each source is checked separately; while adLink is null, the second check cannot match.
     */
    public final void onSelect(ActionEvent ae) {
        if(ae.getSource().equals(moreButton)) {
            try {
                // Opens the story's link from its third field; on failure the screen simply stays
                // as it is.
                midlet.platformRequest(newsItem.getThird());
            }
            catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if(ae.getSource().equals(adLink)) {
            try
            {
                midlet.platformRequest(SportsGuruIPL.platformUrl);
                AdTracker.pingClickUrls();
            }
            catch (ConnectionNotFoundException ex)
            {
                ex.printStackTrace();
            }
        }// end of ads
    }
}
