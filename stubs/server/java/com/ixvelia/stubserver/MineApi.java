// Stand-in backend: the endpoints of the app's mine screens (see StubServer).
package com.ixvelia.stubserver;

class MineApi {

    static void register(StubServer s) {
    }
}
