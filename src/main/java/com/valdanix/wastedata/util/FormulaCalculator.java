/*
 * Evaluates one JEXL expression to a Number, resolving names through a context backed by varMap;
 * callers set the formula, set a variable map if the expression needs one, then call
 * calculateFormula.
 */
package com.valdanix.wastedata.util;

import java.util.Map;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.introspection.JexlSandbox;

/**
 * Description: 公式解析计算
 */


public class FormulaCalculator {

    String formula;

    /**
     * Reads, existence checks and assignments from the expression all use the map setVarMap last
     * stored; until then varMap is null.
     */
    JexlContext jexlContext = new JexlContext() {
        @Override
        public Object get(String name) {
            return varMap.get(name);
        }

        @Override
        public void set(String name, Object value) {
            varMap.put(name, value);
        }

        @Override
        public boolean has(String name) {
            return varMap.containsKey(name);
        }
    };

    public void setFormula(String formula) {
        this.formula = formula;
    }

    Map varMap;

    public void setVarMap(Map<String, Number> vars) {
        this.varMap = vars;
    }

    public Number calculateFormula() throws Exception {
        Number result = null;
        // A new engine is built per call; JexlSandbox(false) is a whitelist with no classes
        // listed, and a non-Number result throws ClassCastException to the caller.
        JexlEngine engine = new JexlBuilder().sandbox(new JexlSandbox(false)).create();
        JexlExpression e = engine.createExpression(formula);
        result = (Number) e.evaluate(jexlContext);
        return result;
    }
}
