/*
 * Parses a standings document and reports each group and team of the stage1 element to a
 * StandingsListener, calling onComplete after the closing standings tag. fetchStandings runs the
 * parse on a StandingsFetcher thread, which also calls onComplete if an IOException occurs. Other
 * top-level elements are skipped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StandingsParser {

	   protected StandingsListener listener;

	   public final void setListener(StandingsListener listener) {
	     this.listener = listener;
	   }


	   public final void fetchStandings(String url) {
	     (new StandingsFetcher(this, url)).start();
	   }


	   public final void parseStandings(InputStream in) throws IOException {

	     TagReader reader = new TagReader(new InputStreamReader(in, "UTF-8"));
	     Tag tag;
	     System.out.println("");
	     reader.skipWhitespace();
	     // tag types: 64 = start tag, 16 = end tag
	     reader.expect(64, null,"standings");
	    
	     boolean searchForTags=true;
	     while (searchForTags)
	     {
	    	 tag = reader.next();
	   	 
	     if(tag.getType()==64)
	     {
	    	 // groupCount restarts at zero for each top-level element, so groups inside stage1 are
	    	 // numbered 0, 1, 2 in document order.
	    	 int groupCount=0;
	    	 String nodeName = tag.getName();
	         System.out.println("Node Name "+" = " + nodeName);
	         String standingsInfo[];
	         if(nodeName.equals("stage1"))
	         {
		     while(!(tag.getType()==16 && tag.getName().equals(nodeName)))
		     {
		    	 tag = reader.next();
		    	 if( tag.getType()==64 && tag.getName().equals("groups"))
		    	 {
		    		 listener.onGroup(groupCount++);
		    		 
		    	 }
		     
		    	 if(tag.getType()==64 && tag.getName().equals("team"))
		    	 {
		    		 			// Each team start tag yields a fresh nine-slot array in the fixed
		    		 			// order position, name, p, w, l, t, nr, nrr, pts, so the listener
		    		 			// may keep it.
		    		 			standingsInfo=new String[9];
		    			    	XmlAttribute att = tag.getAttribute("position");
		    			    	standingsInfo[0]=att.getValue();

		    			    	 att = tag.getAttribute("name");
		    			    	 standingsInfo[1]= att.getValue();
		    			    	 
		    			    	 att = tag.getAttribute("p");
		    			    	 standingsInfo[2]=att.getValue();

		    			    	 att = tag.getAttribute("w"); 
		    			    	 standingsInfo[3]=att.getValue();

		    			    	 att = tag.getAttribute("l"); 
		    			    	 standingsInfo[4]=att.getValue();

		    			    	 att = tag.getAttribute("t");
		    			    	 standingsInfo[5]=att.getValue();

		    			    	 att = tag.getAttribute("nr"); 
		    			    	 standingsInfo[6]=att.getValue();

		    			    	 att = tag.getAttribute("nrr"); 
		    			    	 standingsInfo[7]=att.getValue();

		    			    	 att = tag.getAttribute("pts"); 
		    			    	 standingsInfo[8]=att.getValue();

		    			    	 
		    			    	
		    					listener.onTeam(standingsInfo);
		    	 }
		     
	     }
	     }
	     else
	     {
	    	 // Non-stage1 elements are drained up to the end tag with the same name, so their
	    	 // content is not reported.
	    	 while(!(tag.getType()==16 && tag.getName().equals(nodeName)))
		     {
		    	 tag = reader.next();
	     }
	     }
	     }
	     if (tag.getType() == 16) {
	        if(tag.getName().equals("standings"))
	        {
				searchForTags=false;  
            }
	    	
	    }
		}
	     // Reached only after the standings end tag.
	     listener.onComplete();
	     
	 
	   }

}
