// Stand-in for the myTarget SDK (not served here): the class the mediation probes for.
package com.my.target.common;

public class MyTargetVersion {
}
