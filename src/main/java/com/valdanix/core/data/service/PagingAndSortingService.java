/*
 * Extends the CRUD contract with Spring Data paging and sorting, returning a Page for a Pageable
 * request or a List ordered by a Sort. The Specification overloads filter by a JPA criteria
 * predicate, and batch deletes and flush calls round it out.
 */
package com.valdanix.core.data.service;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;

public interface PagingAndSortingService<T, ID extends Serializable> extends CrudService<T, ID> {
    Page<T> findPage(final Pageable pageable);
    List<T> findAll(Sort sort);
    void flush();

    <S extends T> S saveAndFlush(S entity);

    void deleteInBatch(Iterable<T> entities);

    void deleteAllInBatch();

    T findOne(Specification<T> spec);

    List<T> findAll(Specification<T> spec);

    Page<T> findPage(Specification<T> spec, Pageable pageable);

    List<T> findAll(Specification<T> spec, Sort sort);

    long count(Specification<T> spec);
}
