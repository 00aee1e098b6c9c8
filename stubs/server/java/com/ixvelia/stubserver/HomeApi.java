// Stand-in backend: the endpoints of the app's home screens (see StubServer).
package com.ixvelia.stubserver;

class HomeApi {

    static void register(StubServer s) {
    }
}
