// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): an ad.
package com.facebook.ads;

public interface Ad {
}
