<?xml version="1.0" encoding="UTF-8"?>
<root>
  <impr_notify_urls>
    <impr_url>http://203.0.113.10/track/impression.php?ad=cc_banner_01</impr_url>
    <impr_url>http://203.0.113.10/track/pixel.gif?ad=cc_banner_01</impr_url>
  </impr_notify_urls>
  <ad>
    <image>http://cdn.example/ads/banner.png</image>
    <msg>Live cricket scores on your phone</msg>
    <click_url>http://cdn.example/ads/landing/cricketcalling.html</click_url>
    <click_notify_urls>
      <notify_url>http://203.0.113.10/track/click.php?ad=cc_banner_01</notify_url>
      <notify_url>http://203.0.113.10/track/conversion.php?ad=cc_banner_01</notify_url>
    </click_notify_urls>
  </ad>
</root>
