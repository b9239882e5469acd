/*
 * Reads a content document for a version number, a user message, a store link and an isMandate
 * flag, then hands all four to a MessageListener; fetchMessage does this on a MessageFetcher
 * thread.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class MessageParser {
	   protected MessageListener listener;

	   public final void setListener(MessageListener listener) {
	     this.listener = listener;
	   }


	   public final void fetchMessage(String url) {
	     (new MessageFetcher(this, url)).start();
	   }
	   public final void parseMessage(InputStream in) throws IOException {
		   
		   TagReader reader = new TagReader(new InputStreamReader(in, "UTF-8"));
		   int isMandate=0;
		   float versionNumber=0;
		   // The first token is consumed unchecked before the loop, which ends at the content end
		   // tag; a later occurrence of an element overwrites the earlier value.
		   Tag tag=reader.next();
		   String message = null;
		   String storeLink=null;
		   // tag types: 64 = start tag, 16 = end tag
		   while(!(tag.getType()==16 && tag.getName().equals("content")))
		   {
			   tag=reader.next();
			   if(tag.getType()==64 && tag.getName().equals("version"))
			   {
				   tag=reader.next();
				   // Non-numeric text here or for isMandate throws NumberFormatException, which is
				   // not an IOException.
				   versionNumber=Float.parseFloat(tag.getText());
			   }
			   else if(tag.getType()==64 && tag.getName().equals("msg2User"))
			   {
				   tag=reader.next();
				   message=tag.getText();
			   }   
			   else if(tag.getType()==64 && tag.getName().equals("store_link"))
			   {
				   tag=reader.next();
				   storeLink=tag.getText();
			   }
			   else if(tag.getType()==64 && tag.getName().equals("isMandate"))
			   {
				   tag=reader.next();
				   isMandate=Integer.parseInt(tag.getText());
			  } 
		   }
 		   System.out.println("message "+message);
 		   System.out.println("version "+versionNumber);
 		   System.out.println("isMandate "+isMandate);

		   // Elements not found reach the listener as 0 or null.
		   listener.onMessage(message, versionNumber,isMandate, storeLink);
		   }
	   
	   
}
