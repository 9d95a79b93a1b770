/*
 * Interface with no methods, so implementers need provide none.
 */
package com.valdanix.wastedata.dao.api;

public interface IGridShowContrastDao {
}
