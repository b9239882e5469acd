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
import unnamed.Layout;
import unnamed.Player;
import unnamed.TextField;

public final class NewsDetailScreen extends BaseScreen implements ActionListener {
    private SportsGuruIPL midlet;
    private Button moreButton;
    private ImageItem adLink;
    private Player newsItem;
    
    public NewsDetailScreen(SportsGuruIPL m, BaseScreen parent, Player items, int selected) {
        SportsGuruIPL.currentPage = "News";
        SportsGuruIPL.requestCount = 0;
        midlet = m;
        new NavigationHandler(m,this,parent);
        setLayout(new Layout(2));
        setTitleVisible(false);
        
        Label titleLabel = new Label("News Details");
        titleLabel.setLayout(4);
        titleLabel.getStyle().setBorder(new TileRenderer(0xffffff,0x808080,true));
        append(titleLabel);
        
        newsItem = (Player)items.getItems().elementAt(selected);
        TextField headLine = new TextField(newsItem.getTitle());
        headLine.setSelectable(false);
        headLine.getStyle().setColor(Color.rgb(0x20, 0x01, 0x00));
        headLine.setFocusable(false);
        headLine.getStyle().setBorder(Borders.solid()); // used for boundary
        headLine.getStyle().setAlignment(0);
        headLine.getStyle().setColor(Color.rgb(0x00,0x01,0x00));
        Label date = new Label(newsItem.getDetail());
        date.setFocusable(false);
        date.getStyle().setAlignment(0);
        TextField description = new TextField(newsItem.getDescription());
        description.setSelectable(false);
        description.setFocusable(false);
        description.getStyle().setBorder(Borders.solid()); // used for boundary
        description.getStyle().setAlignment(0);
        Label source = new Label("Source: "+newsItem.getSource());
        source.setFocusable(false);
        source.getStyle().setAlignment(0);
        
        moreButton = new Button("More");
        moreButton.setListener(this);
        
        append(headLine);
        append(date);
        append(description);
        append(source);
        append(moreButton);
        if( (SportsGuruIPL.imageUrl!=null) && (SportsGuruIPL.imageUrl != "")){
            adLink = new ImageItem();
            adLink.setLayout(4);
            adLink.getStyle().setAlignment(0);
            adLink.getStyle().setBorder(Borders.solid());
            adLink.setImage(ImageLoader.load(SportsGuruIPL.imageUrl));
            adLink.setListener(this);
            AdTracker.pingImageUrls();
            append(adLink);
        }//End of the adds part
        
        show();
    }
    
    public final void onAction(ActionEvent ae) {
        if(ae.getSource().equals(moreButton)) {
            try {
                ((javax.microedition.midlet.MIDlet)midlet).platformRequest(newsItem.getLink());
            }
            catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if(ae.getSource().equals(adLink)) {
            try
            {
                ((javax.microedition.midlet.MIDlet)midlet).platformRequest(SportsGuruIPL.platformUrl);
                AdTracker.pingClickUrls();
            }
            catch (ConnectionNotFoundException ex)
            {
                ex.printStackTrace();
            }
        }// end of ads
    }
}
