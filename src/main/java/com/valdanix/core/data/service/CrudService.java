/*
 * Generic create, read, update and delete contract for entities of type T with a Serializable id,
 * built on the empty Service interface; single-entity and Iterable overloads let callers save,
 * update or delete one item or many in one call.
 */
package com.valdanix.core.data.service;

import java.io.Serializable;
import java.util.List;

public interface CrudService<T, ID extends Serializable> extends Service<T, ID> {
    <S extends T> S save(S entity);

    <S extends T> S update(T entity);

    <S extends T> Iterable<S> save(Iterable<S> entities);

    <S extends T> Iterable<S> update(Iterable<S> entities);

    T findOne(ID id);

    boolean exists(ID id);

    List<T> findAll();

    List<T> findAll(Iterable<ID> ids);

    long count();

    void delete(ID id);

    void delete(T entity);

    void delete(Iterable<? extends T> entities);

    void deleteAll();
}
