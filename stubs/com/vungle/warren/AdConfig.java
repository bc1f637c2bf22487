// Stand-in for the Vungle SDK 6 (not served here): a play's options.
package com.vungle.warren;

public class AdConfig {
}
