/*
 * Fetches a URL over HTTP on the caller's thread and hands the response stream to one of four
 * parsers, chosen by the listener's runtime type. fetch stores the URL and listener in fields and
 * then calls run, which reads them, so the fields must be set before run executes. On a non-200
 * status or an IOException, the listener's parsingFinished is called here. On success, the
 * listener is only passed to the parser. The connection and stream are closed in the finally
 * block.
 */
package unnamed;

import in.ralnedex.main.SchedulePage;
import in.ralnedex.main.ScheduleScreen2;
import in.ralnedex.main.SeriesListScreen;
import in.ralnedex.main.SportsGuruIPL;
import in.ralnedex.main.TeamProfileScreen;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpFetcher  implements Runnable  {

    /**
     * Reset on every run from the status code, so a failure in one fetch does not carry over to
     * the next.
     */
    private boolean responseOk = true;
    private String url;
    /**
     * Decides which parser reads the response, and is notified directly when the request fails.
     */
    private PlayerSink listener;

    /**
     * Stores the URL and listener, then loads and parses the
     * response on the calling thread.
     */
    public final void fetch(String url, PlayerSink listener) {
        this.url = url; this.listener = listener;
        Trace.trace();
        run();
    }    

    /**
     * Opens the connection and hands the response stream to the
     * parser that matches the listener.
     */
    public final void run() {       

        HttpConnection httpConn = null;
        InputStream is = null;
            
        System.out.println("connectNet--->"+url);
        try {
            httpConn = (HttpConnection)Connector.open(url);
            // The header must be set before getResponseCode, which sends the request.
            httpConn.setRequestProperty("user-agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0");
            // Only exactly 200 counts as success; a redirect such as 302 takes the failure path.
            if (httpConn.getResponseCode()==HttpConnection.HTTP_OK)
            {
                responseOk = true;
            }
            else {
                new StringBuffer("Unable to connect to ").append(url)
						.append(" [Error code: ").append(httpConn.getResponseCode())
						.append("]").toString();
                	
                System.out.println(" [Error code: "+httpConn.getResponseCode()+"]");
                responseOk = false;
                // On this path the listener gets parsingFinished with no addPlayer calls from
                // here.
                listener.parsingFinished();
            }
        	System.out.println("res========================"+responseOk);	
            if(responseOk) {
                
                is=httpConn.openInputStream();
                new StringBuffer("Response data length: ").append(is.available()).toString();
                Trace.trace();
                System.out.println("Response data length: "+ is.available());
                // The first matching type wins; a listener of none of the checked types falls
                // through to the market parser.
                if(listener instanceof ScheduleScreen2){
					System.out.println("ListingBy----------------------------------------");
                     
                    NameParser nameParser=SportsGuruIPL.getListingsParser();
                     nameParser.parse(is,listener);
                 }else if(listener instanceof TeamProfileScreen){
                     	// Unlike the other branches, this parser is called statically, not fetched
                     	// from SportsGuruIPL.
                     	TeamInfoParser.parse(is,listener);
						System.out.println("TeamProfile");
                 }else if((Object) listener instanceof SchedulePage || listener instanceof SeriesListScreen){
							
                     		SeriesParser seriesParser = SportsGuruIPL.getSeriesParser();
                     		seriesParser.parse(is,listener);
                 	System.out.println("ConfigParser");  
  
                 } else{
                     MarketParser marketParser = SportsGuruIPL.getBasicParser();
                    
                        marketParser.parse(is,listener);
                   System.out.println("!Splash");
                 }
                 
            }
            
        } catch(Exception e) {

            System.out.println(":( error after all this");
            System.out.println("error :"+e);
            // Only an IOException notifies the listener; any other exception, such as a
            // ClassCastException from a non-HTTP connection, leaves it without a parsingFinished
            // call from here.
            if (e instanceof IOException) listener.parsingFinished();
        } finally {
            try {
                // The connection is closed before the stream; if closing the connection throws,
                // the stream's close is skipped.
                if(httpConn!=null) httpConn.close();
                if(is!=null) is.close();
                System.out.println("everything over");
            }
            catch(Exception err) { 
                try {
                new StringBuffer("Error while closing: ").append(is.available()).toString();
                } catch(IOException e) { e.printStackTrace(); }
                
            }
        }
    }    

}
