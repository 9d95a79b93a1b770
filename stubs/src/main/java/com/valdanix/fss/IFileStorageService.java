package com.valdanix.fss;

/**
 * Stand-in for the platform's file storage service interface; no member of it is called.
 */
public interface IFileStorageService {
}
