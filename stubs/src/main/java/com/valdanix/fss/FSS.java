package com.valdanix.fss;

/**
 * Stand-in for the platform's file storage service factory, which would reach the store through
 * ZooKeeper at the given connect string.
 */
public class FSS {

    public static IFileStorageService getService(String zkConnectString) {
        return new IFileStorageService() {
        };
    }
}
