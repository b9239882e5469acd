package in.ralnedex.main;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Border;
import unnamed.BorderLayout;
import unnamed.BoxLayout;
import unnamed.Color;
import unnamed.HttpFetcher;
import unnamed.Form;
import unnamed.ImageItem;
import unnamed.Label;
import unnamed.LayoutPanel;
import unnamed.MarketParser;
import unnamed.MessageListener;
import unnamed.MessageParser;
import unnamed.Player;
import unnamed.PlayerSink;
import unnamed.ResourceImages;
import unnamed.TextField;

/**
 * Startup screen. It requests the version message and the live fixtures, collects the parsed
 * items, and then opens the home screen or shows an update message.
 */
public final class Splash implements ActionListener, PlayerSink, 
        MessageListener {

    private SportsGuruIPL midlet;
    BaseScreen splashForm;
    /**
     * Collects every parsed item from addPlayer. The same holder is passed to HomeScreen.
     */
    private Player dataHolder = new Player();
    public boolean ready = false;
    /**
     * parsingFinished proceeds only if wantsNavigate is already true; otherwise it just leaves
     * ready set.
     */
    public boolean wantsNavigate = false;
    private ImageItem updateNowLink;
    private ImageItem updateLaterLink;
    private TextField messageLabel;
    private LayoutPanel dialog;
    private String messageText;
    private float threshold;
    private int isMandate;
    
    /* Call the splash class with the Midlet class as parameter */
    
    public Splash(SportsGuruIPL midlet) {
    	this.midlet = midlet;
    	splashForm = new BaseScreen();
    	splashForm.setLayout(new BorderLayout()); // Border layout for this screen
    	/* For resized Splash screen */
    	if (SportsGuruIPL.screenHeight > 240) {
    		splashForm.getStyle().setBgImage(ResourceImages.loadImage("Splash2"));
    	} else {
    		splashForm.getStyle().setBgImage(ResourceImages.loadImage("Splash1"));
    	}
    	/* Update Later */
    	updateLaterLink = new ImageItem("UpdateLater");
		updateLaterLink.getSelectedStyle().setFgColor(16777215);
		updateLaterLink.getSelectedStyle().setBgColor(8978432);
		/* Update Now */
		updateNowLink = new ImageItem("UpdateNow");
        updateNowLink.getSelectedStyle().setFgColor(16777215);
		updateNowLink.getSelectedStyle().setBgColor(8978432);
		updateLaterLink.addActionListener(this);
		updateNowLink.addActionListener(this);
		// System.getProperty returns null when the device does not define this property.
		SportsGuruIPL.deviceId = System.getProperty("com.nokia.mid.imei");
		/* Fetch the version information */
		try {
			MessageParser messageParser = new MessageParser();
			messageParser.setListener(this);
			// A failed version request is only logged. threshold and isMandate then keep their
			// defaults of 0, so proceed opens the home screen whenever appVersion is at least 0.
			messageParser.fetchMessage(AppConfig.versionUrl);
		} catch (Exception e) {
			System.out.println(new StringBuffer("Error in Splsh Version Control:")
			.append(e).toString());
		}
		/* Shows the version number at the bottom of the splash screen. */
		Label versionLabel = new Label("Version 1.0");
		versionLabel.getStyle().setBgTransparency(0);
		versionLabel.getStyle().setFgColor(16777215);
		versionLabel.setAlignment(4);
		splashForm.addComponent("South", versionLabel);
		try {
			try {
				HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
				// MarketParser's tag names are static and shared, so they must be set before the
				// fetch starts parsing.
				MarketParser.rootTag = "content";
				MarketParser.itemTag = "match";
				MarketParser.firstTag = "file";
				MarketParser.secondTag = "type";
				MarketParser.thirdTag = "date";
				MarketParser.fifthTag = "teama";
				MarketParser.sixthTag = "teamb";
				MarketParser.fourthTag = "FI";
				MarketParser.seventhTag = "FITeam";
				MarketParser.eighthTag = "SI";
				MarketParser.ninthTag = "SITeam";
				fetcher.fetch(SportsGuruIPL.liveFixturesUrl, this);
			} catch (Exception exception) {
				System.out.println(new StringBuffer("Error in Splsh Screen callParsingUnit Method:")
				.append(exception).toString());
			}
		}catch (Exception e) {
			System.out.println(new StringBuffer("Error in Splsh screen liveExtension:")
			.append(e).toString());
		}
    	splashForm.show(); // Show the splash screen.
    	DelayedRefreshTask refreshTask = new DelayedRefreshTask(this);
    	Timer timer = new Timer();
    	// The first run comes after 2000 ms, then one every 1000 ms.
    	timer.schedule(refreshTask, 2000L, 1000L);
    }

    /**
     * Opens the home screen when the application version is at least the
     * required one; otherwise shows the update message.
     */
    @SuppressWarnings("unused")
	public final void proceed(){
        // A non-zero isMandate shows the single update option whatever the version. Otherwise the
        // version decides. For example, appVersion 1.0 against threshold 1.2 offers both options.
        if(isMandate==0) {
        if (AppConfig.appVersion >= threshold) { 
            // Up to date: open the home screen with the downloaded data
            new HomeScreen(this.midlet, this.dataHolder);
            
        } else {
            /* Offer both the update later and update now options */
            showMessage(messageText, "two");
        }
        } else {
            showMessage(messageText, "one");
        }
        
    }
    
    /* Show the current message, then open the home screen */
    
    private void showMessage(String message, String type) {
        dialog = new LayoutPanel();
        dialog.setScrollVisible(false);
        dialog.getSelectedStyle().setBgColor(13157572);
        messageLabel=new TextField(message, 7, 12);
        messageLabel.getStyle().setFont(Color.createFont(0,0,0));
        messageLabel.setFocusable(false);
        messageLabel.setEditable(false);    
        messageLabel.getStyle().setBorder(Border.createEmpty());
        dialog.addComponent(messageLabel);
        if(type.equals("two")) {   
            Form buttons = new Form(new BoxLayout(1));
            buttons.addComponent(updateLaterLink);
            buttons.addComponent(updateNowLink);
            dialog.addComponent(buttons);
        } else {
            dialog.addComponent(updateNowLink);
        }
        // The first two arguments are screenWidth/2 - 140. For example, a 360-pixel width gives
        // 40.
        dialog.showDialog(SportsGuruIPL.screenWidth/2 - 140, SportsGuruIPL.screenWidth/2 - 140, 6, 6, false);
        // HomeScreen is created once showDialog returns, for both message types.
        new HomeScreen(midlet, dataHolder); 
        
    }
    
    /**
     * Called by the parser with the fetched data; the data is stored for
     * the next screen, which is not started here.
     */
    
    public final void addPlayer(Player match) {
        dataHolder.addItem(match);
    }

    /**
     * Marks the data as ready and proceeds if navigation was already requested.
     */
    public final void parsingFinished() {
        ready = true;
        if (wantsNavigate)
            proceed();
    }

    public final void onError(IOException e) {
    	// Only an alert is shown; this path does not navigate onward.
    	LayoutPanel.showAlert("Exception:", e.toString(), "OK", "Cancel");	
    }
    
    /**
     * Method that handles the action which were made by the user 
     * */
    public final void onSelect(ActionEvent ae){
	if(ae.getSource().equals(updateLaterLink)){
		/* Close the message; showMessage then opens the home screen. */
                dialog.dispose();
	} else if(ae.getSource().equals(updateNowLink)) {
	    try{
                midlet.platformRequest("http://store.ovi.com/content/29376?clickSource=publisher+channel");
            } catch (ConnectionNotFoundException e) {
            	System.out.println(new StringBuffer("Error in Splsh Screen btnUpdateNow Control:")
        			.append(e).toString());
            	e.printStackTrace();
	    }
	}
    }

	/**
	 * These values are stored for proceed. If proceed runs before this callback, it uses the
	 * defaults. storeLink is not kept.
	 */
	public final void onMessage(String message, float version, int isMandate, String storeLink) {
		messageText = message;
		threshold = version;
		this.isMandate = isMandate;
	}
}
