// Stand-in for Google Play services' ConnectionResult: nothing connects, so none is ever reported.
package com.google.android.gms.common;

public class ConnectionResult {
}
