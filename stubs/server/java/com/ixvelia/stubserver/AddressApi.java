// Stand-in backend: the endpoints of the app's address screens (see StubServer).
package com.ixvelia.stubserver;

class AddressApi {

    static void register(StubServer s) {
    }
}
