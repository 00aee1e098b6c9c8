// Stand-in for the Umeng push SDK (com.umeng.message): the result of a tag operation.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public String status = "ok";
        /** How many more tags the device may take. */
        public int remain;
    }
}
