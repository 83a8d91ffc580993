/*
 * Combines several NamedMessageFormat variable resolvers into one, so a lookup runs against a
 * priority list fixed once at construction.
 */
package com.zenrino.context.state.vars;

import com.zenrino.utils.NamedMessageFormat;

/**
 * Asks its resolvers in order; the first non-null value wins. Null resolvers are skipped.
 */
public class AppCompositeVariableResolver implements NamedMessageFormat.IVariableResolver {
    private final NamedMessageFormat.IVariableResolver[] resolvers;

    public AppCompositeVariableResolver(NamedMessageFormat.IVariableResolver... resolvers) {
        // The varargs array is kept as passed, so the argument order is the lookup order.
        this.resolvers = resolvers;
    }

    @Override
    public String get(String varId) {
        for (NamedMessageFormat.IVariableResolver r : resolvers) {
            if (r != null) {
                String value = r.get(varId);
                if (value != null) {
                    return value;
                }
            }
        }
        // Reached when every resolver is null or returns null for varId, such as an id none of
        // them knows.
        return null;
    }
}
