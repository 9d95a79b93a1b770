/*
 * Empty interface, typed by entity and id, that the service interfaces extend.
 */
package com.valdanix.core.data.service;

import java.io.Serializable;

public interface Service<T, ID extends Serializable> {
}
