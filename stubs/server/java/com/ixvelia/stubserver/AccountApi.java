// Stand-in backend: the endpoints of the app's account screens (see StubServer).
package com.ixvelia.stubserver;

class AccountApi {

    static void register(StubServer s) {
    }
}
