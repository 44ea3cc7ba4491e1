// Stand-in for the Facebook SDK's GraphResponse: nothing is fetched, so it carries nothing.
package com.facebook;

public class GraphResponse {
}
