// Stand-in for the AppLovin SDK (not served here): the SDK's settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
