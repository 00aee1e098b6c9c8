// Stand-in backend: the endpoints of the app's company screens (see StubServer).
package com.ixvelia.stubserver;

class CompanyApi {

    static void register(StubServer s) {
    }
}
