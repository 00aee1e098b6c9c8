// Stand-in backend: the endpoints of the app's people screens (see StubServer).
package com.ixvelia.stubserver;

class PeopleApi {

    static void register(StubServer s) {
    }
}
