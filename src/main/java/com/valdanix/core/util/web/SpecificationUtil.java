/*
 * Turns search request parameters into one JPA Criteria predicate. Each parameter name carries an
 * operator, an entity attribute and an optional type letter, as in GT_age_I. parse splits each
 * name and passes the pieces to getPredicate, which builds one predicate per parameter, and
 * buildFromHttpRequest joins them all with AND. The Operator and FieldType enums hold the tokens a
 * name may use. Range bounds are converted with Commons BeanUtils ConvertUtils, whose converter
 * registry is static and shared by all callers.
 */
package com.valdanix.core.util.web;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.core.util.DateConverter;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpecificationUtil {
	private static Logger logger = LoggerFactory.getLogger(SpecificationUtil.class);
	/**
	 * Default prefix, so the shorter overload reads the parameters whose names start with s_.
	 */
	private static final String SEARCH_PREFIX = "s";
	/**
	 * Tokens are matched by exact, case-sensitive name through valueOf, so a token such as eq
	 * makes parse throw IllegalArgumentException. NULL and NNULL ignore the value, but parse skips
	 * blank values, so these filters still need some non-blank value to take effect.
	 */
	public static enum Operator {
		/** 等于 */
		EQ,
		/** 不等于 */
		NE,
		/** LIKE = %...% */
		LIKE,
		/** NOT LIKE */
		NLIKE,
		/** LIKE %... */
		LLIKE,
		/** LIKE ...% */
		RLIKE,
		/** > */
		GT,
		/** < */
		LT,
		/** >= */
		GTE,
		/** <= */
		LTE,
		/** IN (...) */
		IN,
		/** NOT IN (...) */
		NIN,
		/** BETWEEN '...' AND '...' */
		BETWEEN,
		/** NOT BETWEEN '...' AND '...' */
		NBETWEEN,
		/** IS NULL */
		NULL,
		/** IS NOT NULL */
		NNULL;

	}

	/**
	 * 数据类型 S String I Integer F Float L Long N Double D Date B Boolean T Timestamp
	 */
	public static enum FieldType {
		S(String.class),
		I(Integer.class),
		F(Float.class),
		L(Long.class),
		N(Double.class),
		D(Date.class),
		B(Boolean.class),
		T(Timestamp.class);
		/**
		 * This is the Java type BETWEEN and NBETWEEN convert their bounds to. getPredicate
		 * compares the reference with == against the Date, Integer, Long and Double classes.
		 */
		private Class<?> clazz;
		private FieldType(Class<?> clazz){
			this.clazz = clazz;
		}
		public Class<?> getValue() {
			return this.clazz;
		}
	}

	/**
	 * Uses the default s prefix, so only parameters starting with s_ are read.
	 */
	public static Predicate buildFromHttpRequest(HttpServletRequest request, Root<?> root, CriteriaBuilder criteriaBuilder) {
		return buildFromHttpRequest(request, SEARCH_PREFIX, root, criteriaBuilder);
	}

	/**
	 * Gathers the parameters starting with filterPrefix plus an underscore, parses them and ANDs
	 * the results. With no usable parameter the array is empty, and CriteriaBuilder.and then
	 * returns an empty conjunction, which is true, so nothing is filtered out. Predicate order
	 * follows a HashMap and is not fixed.
	 */
	public static Predicate buildFromHttpRequest(HttpServletRequest request, String filterPrefix, Root<?> root, CriteriaBuilder criteriaBuilder) {
		Map<String, Object> filterParamMap = Servlets.getParametersStartingWith(request, filterPrefix + "_");
		Map<String, Predicate> filters = parse(filterParamMap, root, criteriaBuilder);
		List<Predicate> predicateList = Lists.newArrayList(filters.values());
		return criteriaBuilder.and(predicateList.toArray(new Predicate[predicateList.size()]));
	}
	/**
	 * Keys must look like OPERATOR_field or OPERATOR_field_TYPE. StringUtils.split drops empty
	 * tokens, so doubled underscores collapse into one. Each value must be a String or the cast
	 * throws ClassCastException. The result is keyed by the full parameter name, giving one entry
	 * per parameter.
	 */
	public static Map<String, Predicate> parse(Map<String, Object> searchParams, Root<?> root, CriteriaBuilder criteriaBuilder) {
		Map<String, Predicate> filters = Maps.newHashMap();
		for (Map.Entry<String, Object> entry : searchParams.entrySet()) {
			String key = entry.getKey();
			Class<?> keyType = null;
			String value = (String) entry.getValue();

			// An empty or whitespace-only value means the filter was left empty, so no predicate
			// is made for it.
			if (StringUtils.isBlank(value)) {
				continue;
			}
			
			String[] names = StringUtils.split(key, "_");// 拆分key的条件
			if (names.length < 2) {
				throw new IllegalArgumentException(key + " is not a valid search filter name");
			}

			if (names.length == 3) {
				keyType = Enum.valueOf(FieldType.class, names[2]).getValue();
			} else {
				keyType = Enum.valueOf(FieldType.class, FieldType.S.name()).getValue();
			}
			// 获取到字段名
			String filedName = names[1];
			// 获取到操作类型
			Operator operator = Operator.valueOf(names[0]);
			// 根据字段类型，与其他的条件组合的一个条件，传到dao中
			Predicate predicate = getPredicate(filedName, keyType, operator, value, root, criteriaBuilder);

			filters.put(key, predicate);
		}
		return filters;
	}

	/**
	 * Builds one predicate on fieldName. EQ through GTE, IN, NIN and the null checks all use the
	 * raw string value whatever fieldClass says, and only BETWEEN and NBETWEEN convert their
	 * bounds. Any exception is logged, and the method then returns the predicate set so far, which
	 * is null if the failure came first.
	 */
	public static Predicate getPredicate(String fieldName, Class<?> fieldClass, Operator operator, String value, Root<?> root, CriteriaBuilder criteriaBuilder) {
		Object keyValue = null ;
		Predicate predicate = null;
		Collection collection = null;
		try {
			// The DateConverter is registered on the shared static ConvertUtils registry before
			// any Date conversion below runs.
			if(fieldClass == Enum.valueOf(FieldType.class, FieldType.D.name()).getValue()){
				ConvertUtils.register(new DateConverter(), fieldClass);
			}
			switch (operator) {
			case EQ:
				predicate = criteriaBuilder.equal(root.<String>get(fieldName), value);
				break;
			case NE:
				predicate = criteriaBuilder.notEqual(root.<String>get(fieldName), value);
				break;
			case LIKE:
				// Wildcard placement: LIKE wraps both sides, so ab becomes %ab%, LLIKE adds % only
				// at the front and RLIKE only at the end. NLIKE passes the value unchanged, so it
				// needs its own % signs.
				predicate = criteriaBuilder.like(root.<String> get(fieldName), "%" + value + "%");
				break;
			case NLIKE:
				predicate = criteriaBuilder.notLike(root.<String> get(fieldName), value);
				break;
			case LLIKE:
				predicate = criteriaBuilder.like(root.<String> get(fieldName), "%" + value);
				break;
			case RLIKE:
				predicate = criteriaBuilder.like(root.<String> get(fieldName), value + "%");
				break;
			case GT:
				predicate = criteriaBuilder.greaterThan(root.<String> get(fieldName), value);
				break;
			case LT:
				predicate = criteriaBuilder.lessThan(root.<String> get(fieldName), value);
				break;
			case GTE:
				predicate = criteriaBuilder.greaterThanOrEqualTo(root.<String> get(fieldName), value);
				break;
			case LTE:
				keyValue = ConvertUtils.convert(value, fieldClass);
				predicate = criteriaBuilder.lessThanOrEqualTo(root.<String> get(fieldName), value);
				break;
			case IN:
				// The value is split on commas into string elements, so a,b,c gives three values.
				// Nothing is trimmed, so a, b keeps the leading space on its second element.
				collection = Lists.newArrayList(value.split(","));
				predicate = root.get(fieldName).in(collection);
				break;
			case NIN:
				collection = Lists.newArrayList(value.split(","));
				predicate = criteriaBuilder.not(root.get(fieldName).in(collection));
				break;
			case NBETWEEN:
				String[] range = value.split(",");
				if(fieldClass == Enum.valueOf(FieldType.class, FieldType.D.name()).getValue()){
					ConvertUtils.register(new DateConverter(), fieldClass);
					Date firstObj = (Date) ConvertUtils.convert(range[0], fieldClass);
					Date secondObj = (Date) ConvertUtils.convert(range[1], fieldClass);
					predicate = criteriaBuilder.between(root.<Date> get(fieldName).as(Date.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else if(fieldClass == Enum.valueOf(FieldType.class, FieldType.I.name()).getValue()){
					Integer firstObj = (Integer) ConvertUtils.convert(range[0], fieldClass);
					Integer secondObj = (Integer) ConvertUtils.convert(range[1], fieldClass);
					predicate = criteriaBuilder.between(root.<Integer> get(fieldName).as(Integer.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else if(fieldClass == Enum.valueOf(FieldType.class, FieldType.L.name()).getValue()){
					Long firstObj = (Long) ConvertUtils.convert(range[0], fieldClass);
					Long secondObj = (Long) ConvertUtils.convert(range[1], fieldClass);
					predicate = criteriaBuilder.between(root.<Long> get(fieldName).as(Long.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else if(fieldClass == Enum.valueOf(FieldType.class, FieldType.N.name()).getValue()){
					Double firstObj = (Double) ConvertUtils.convert(range[0], fieldClass);
					Double secondObj = (Double) ConvertUtils.convert(range[1], fieldClass);
					predicate = criteriaBuilder.between(root.<Double> get(fieldName).as(Double.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else{
					// String, Float, Boolean and Timestamp types reach this branch, and their
					// bounds are compared as strings.
					predicate = criteriaBuilder.between(root.<String> get(fieldName).as(String.class), criteriaBuilder.literal(range[0]),criteriaBuilder.literal(range[1]));
				}
				// Negates the BETWEEN predicate built above to give NOT BETWEEN.
				predicate = criteriaBuilder.not(predicate);
				break;
			case BETWEEN:
				// Bounds are parsed and dispatched by type exactly as for NBETWEEN, but the result
				// is not negated.
				String[] range2 = value.split(",");
				if(fieldClass == Enum.valueOf(FieldType.class, FieldType.D.name()).getValue()){
					ConvertUtils.register(new DateConverter(), fieldClass);
					Date firstObj = (Date) ConvertUtils.convert(range2[0], fieldClass);
					Date secondObj = (Date) ConvertUtils.convert(range2[1], fieldClass);
					predicate = criteriaBuilder.between(root.<Date> get(fieldName).as(Date.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else if(fieldClass == Enum.valueOf(FieldType.class, FieldType.I.name()).getValue()){
					Integer firstObj = (Integer) ConvertUtils.convert(range2[0], fieldClass);
					Integer secondObj = (Integer) ConvertUtils.convert(range2[1], fieldClass);
					predicate = criteriaBuilder.between(root.<Integer> get(fieldName).as(Integer.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else if(fieldClass == Enum.valueOf(FieldType.class, FieldType.L.name()).getValue()){
					Long firstObj = (Long) ConvertUtils.convert(range2[0], fieldClass);
					Long secondObj = (Long) ConvertUtils.convert(range2[1], fieldClass);
					predicate =  criteriaBuilder.between(root.<Long> get(fieldName).as(Long.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else if(fieldClass == Enum.valueOf(FieldType.class, FieldType.N.name()).getValue()){
					Double firstObj = (Double) ConvertUtils.convert(range2[0], fieldClass);
					Double secondObj = (Double) ConvertUtils.convert(range2[1], fieldClass);
					predicate =  criteriaBuilder.between(root.<Double> get(fieldName).as(Double.class), criteriaBuilder.literal(firstObj),criteriaBuilder.literal(secondObj));
				}else{
					predicate =  criteriaBuilder.between(root.<String> get(fieldName).as(String.class), criteriaBuilder.literal(range2[0]),criteriaBuilder.literal(range2[1]));
				}
				break;
			case NULL:
				keyValue = null;
				predicate = criteriaBuilder.isNull(root.<String> get(fieldName));
				break;
			case NNULL:
				keyValue = null;
				predicate = criteriaBuilder.isNotNull(root.<String> get(fieldName));
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// Parsing and conversion errors are logged here instead of being rethrown.
			logger.error("转换出错", e);
		}
		return predicate;
	}
	
}
