// Stand-in for Facebook Audience Network (the served 5.1.0 has other internal names than the adapters call): the class the mediation probes for.
package com.facebook.ads;

public class i {
}
