// Stand-in for the Tencent place search (com.tencent.lbssearch): the base of every answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
