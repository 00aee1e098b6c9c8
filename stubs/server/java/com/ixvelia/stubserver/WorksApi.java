// Stand-in backend: the endpoints of the app's works screens (see StubServer).
package com.ixvelia.stubserver;

class WorksApi {

    static void register(StubServer s) {
    }
}
