/*
 * Parses an XML ad feed under a root element and reports each ad's image link and click URL to an
 * AdListener when that ad's element closes. Impression and click-notify URLs are gathered from the
 * whole document and passed to one onAds call at the end. fetchAds runs parseAds on an AdFetcher
 * thread. The URL vectors belong to the parser and are not cleared, so a second parse appends to
 * them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public final class AdParser {
	protected AdListener listener;
	private Vector clickNotifyUrls = new Vector();
	private Vector impressionUrls = new Vector();

	public AdParser() {

	}

	public final void setListener(AdListener listener) {

		this.listener = listener;
	}

	/**
	 * Asynchronously retrieves ads.
	 */
	public final void fetchAds(String url) {

		(new AdFetcher(this, url)).start();

	}

	/**
	 * Synchronously parses ads.
	 */
	public final void parseAds(InputStream in) throws IOException {

		// The input is decoded as UTF-8 and must open with a root start tag after any leading
		// whitespace, text or comments, or expect throws.
		TagReader reader = new TagReader(new InputStreamReader(in, "UTF-8"));
		Tag tag = null;
		reader.skipWhitespace();
		// tag types: 64 = start tag, 16 = end tag
		reader.expect(64, null, "root");

		boolean searchForTags = true;
		while (searchForTags) {
			tag = reader.next();

			if (tag.getType() == 64) {
				String nodeName = tag.getName();
				System.out.println("********************" + nodeName);
				if (nodeName.equals("impr_notify_urls")) {

					String url = null;
					System.out.println("```````" + nodeName);
					// Consumes tokens up to the matching end tag; each impr_url start tag is
					// followed by a text token whose text is appended to impressionUrls.
					while (!(tag.getType() == 16 && tag.getName()
							.equals(nodeName))) {
						tag = reader.next();

						if (tag.getType() == 64
								&& tag.getName().equals("impr_url")) {
							tag = reader.next();
							url = tag.getText();
							impressionUrls.addElement(url);
							System.out.println("~~~~~~~~~~~~" + url);

						}

					}
				} else if (nodeName.equals("ad")) {
					String msg = null;
					String imgLink = null;
					String clickUrl = null;
					while (!(tag.getType() == 16 && tag.getName()
							.equals(nodeName))) {

						tag = reader.next();

						if (tag.getType() == 64
								&& tag.getName().equals("image")) {
							tag = reader.next();
							imgLink = tag.getText();
							System.out.println("~~~~~~~~~~~~" + imgLink);

						}
						else if (tag.getType() == 64
								&& tag.getName().equals("msg")) {
							tag = reader.next();
							msg = tag.getText();
							System.out.println("~~~~~~~~~~~~" + msg);
									
							
						}
						else if (tag.getType() == 64
								&& tag.getName().equals("click_url")) {
							tag = reader.next();
							clickUrl = tag.getText();
							System.out.println("~~~~~~~~~~~~" + clickUrl);
						}

						// A click_notify_urls block inside an ad is read to its own end tag,
						// adding each notify_url text to the list shared by all ads.
						if (tag.getType() == 64
								&& tag.getName().equals("click_notify_urls")) {
							String url = null;
							System.out.println("```````" + nodeName);
							while (!(tag.getType() == 16 && tag
									.getName().equals("click_notify_urls"))) {
								tag = reader.next();

								if (tag.getType() == 64
										&& tag.getName().equals("notify_url")) {
									tag = reader.next();
									url = tag.getText();
									clickNotifyUrls.addElement(url);
									System.out.println("~~~~nn~~~~~~~~" + url);

								}

							}

						}
					}
					// Fields that the ad did not contain reach the listener as null.
					listener.onAd(imgLink, clickUrl);

				}

				else {

					// Any other top-level element is skipped by reading to the end tag with the
					// same name.
					while (!(tag.getType() == 16 && tag.getName()
							.equals(nodeName))) {
						tag = reader.next();
					}
				}
			}

			if (tag.getType() == 16) {
				if (tag.getName().equals("root")) {
					searchForTags = false;

				}
			}
		}

		listener.onAds(clickNotifyUrls, impressionUrls);

	}

}
