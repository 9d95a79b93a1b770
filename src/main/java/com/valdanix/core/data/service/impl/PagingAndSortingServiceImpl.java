/*
 * Generic service base in which every method forwards one call to the injected repository and
 * returns its result, except that the two Optional lookups are unwrapped to null. A concrete
 * subclass fixes T and ID, which lets Spring choose the matching BaseRepository bean for the
 * field. The repository is the only state it holds, and the class adds no transaction or
 * validation logic of its own.
 */
package com.valdanix.core.data.service.impl;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.util.jpa.BaseRepository;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;

/**
 * PagingAndSortingService 的通用实现，全部委托给实体的 BaseRepository（按泛型注入）
 */
public abstract class PagingAndSortingServiceImpl<T, ID extends Serializable> implements PagingAndSortingService<T, ID> {

    /**
     * Spring resolves T and ID from the concrete subclass, so each subclass needs exactly one
     * repository bean for its own entity and id types, or startup fails.
     */
    @Autowired
    protected BaseRepository<T, ID> repository;

    @Override
    public <S extends T> S save(S entity) {
        return repository.save(entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S extends T> S update(T entity) {
        // The cast to S is unchecked: the caller chooses S, and a mismatch shows up as a
        // ClassCastException where the result is assigned, not here.
        return (S) repository.save(entity);
    }

    @Override
    public <S extends T> Iterable<S> save(Iterable<S> entities) {
        return repository.saveAll(entities);
    }

    @Override
    public <S extends T> Iterable<S> update(Iterable<S> entities) {
        // Same as save(Iterable); update and save differ only in name.
        return repository.saveAll(entities);
    }

    @Override
    public T findOne(ID id) {
        // Returns null rather than an empty Optional when no row has this id, so callers must
        // check for null.
        return repository.findById(id).orElse(null);
    }

    @Override
    public boolean exists(ID id) {
        return repository.existsById(id);
    }

    @Override
    public List<T> findAll() {
        return repository.findAll();
    }

    @Override
    public List<T> findAll(Iterable<ID> ids) {
        return repository.findAllById(ids);
    }

    @Override
    public long count() {
        return repository.count();
    }

    @Override
    public void delete(ID id) {
        repository.deleteById(id);
    }

    @Override
    public void delete(T entity) {
        repository.delete(entity);
    }

    @Override
    public void delete(Iterable<? extends T> entities) {
        repository.deleteAll(entities);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public Page<T> findPage(Pageable pageable) {
        return repository.findAll(pageable);
    }

    @Override
    public List<T> findAll(Sort sort) {
        return repository.findAll(sort);
    }

    @Override
    public void flush() {
        repository.flush();
    }

    @Override
    public <S extends T> S saveAndFlush(S entity) {
        return repository.saveAndFlush(entity);
    }

    @Override
    public void deleteInBatch(Iterable<T> entities) {
        repository.deleteAllInBatch(entities);
    }

    @Override
    public void deleteAllInBatch() {
        repository.deleteAllInBatch();
    }

    @Override
    public T findOne(Specification<T> spec) {
        // Follows the same null-for-absent rule as findOne(ID).
        return repository.findOne(spec).orElse(null);
    }

    @Override
    public List<T> findAll(Specification<T> spec) {
        return repository.findAll(spec);
    }

    @Override
    public Page<T> findPage(Specification<T> spec, Pageable pageable) {
        return repository.findAll(spec, pageable);
    }

    @Override
    public List<T> findAll(Specification<T> spec, Sort sort) {
        return repository.findAll(spec, sort);
    }

    @Override
    public long count(Specification<T> spec) {
        return repository.count(spec);
    }
}
